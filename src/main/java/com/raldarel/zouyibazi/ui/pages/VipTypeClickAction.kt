/*
 * Click handler for a VIP plan tile. It records the plan type in the shared state, asks the view
 * model to select this plan's amount, then scrolls the plan row.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.ui.vm.VipPageVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 选中套餐：记下套餐类型和金额，并把套餐行滚到该项。
 */
internal class VipTypeClickAction(
    private val state: MutableState<String>,
    private val config: ConfigBeans.VipType.Config,
    private val vm: VipPageVM,
    private val index: Int,
    private val mCoroutineScope: CoroutineScope,
    private val lazyListState: LazyListState
) : () -> Unit {
    override fun invoke() {
        // state is the VM's currentSelectedVipType holder, so the order takes this type.
        state.value = config.type
        vm.updateState(VipAmountSelectAction(vm, config))
        // animateScrollToItem suspends, so it runs in mCoroutineScope; index must be this plan's
        // position in the row.
        mCoroutineScope.launch { lazyListState.animateScrollToItem(index) }
    }
}
