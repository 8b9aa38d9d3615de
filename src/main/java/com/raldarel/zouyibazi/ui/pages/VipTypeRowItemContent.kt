package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.ui.vm.VipPageVM

/**
 * Wraps VipTypeItem as a LazyItemScope extension so a lazy row item can call it with arguments
 * fixed at construction.
 */
class VipTypeRowItemContent(
    private val item: ConfigBeans.VipType.Config,
    private val currentVipType: MutableState<String>,
    private val vm: VipPageVM,
    private val lazyRowState: LazyListState,
    private val index: Int
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        VipTypeItem(item, currentVipType, vm, lazyRowState, index)
    }
}
