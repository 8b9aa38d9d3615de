/*
 * Switch callback that writes the new checked value to both the item's switchChecked field and the
 * observed checkedState, which keeps the two in step.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.entries.MyActFunListItemBean

class SwitchCheckedChange(
    private val item: MyActFunListItemBean,
    private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        item.switchChecked = it
        checkedState.value = it  // 修改 checkedState 的值
    }
}
