/*
 * Click handler that asks the view model to update its state with a year-update action built from
 * the stored view model and Liunian.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.Liunian
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM

class LiunianClickAction(private val vm: ZiweiResultPageVM, private val liunian: Liunian):Function0<Unit>
{
    override fun invoke() {
        vm.updateState(LiunianActions.LiunianYearUpdateAction(vm,liunian))
    }
}
