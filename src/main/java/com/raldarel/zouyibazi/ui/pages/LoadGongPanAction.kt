/*
 * Sends the view model a ChangePan intent holding the xiantian palace list from its raw back data,
 * then applies a LiunianStateUpdater to its state.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.GongPan
import com.raldarel.zouyibazi.ui.vm.ChangePan
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM

internal class LoadGongPanAction(
    private val vm: ZiweiResultPageVM,
) : Function0<Unit> {
    override fun invoke() {
        val gongPan: List<GongPan> =
            vm.state.value.backDataOri?.detail_info?.xiantian_info?.gong_pan ?: arrayListOf()
        vm.sendIntent(ChangePan(gongPan))
        vm.updateState(LiunianStateUpdater(vm))
    }
}
