/*
 * Refresh callback that resets paging to page 1, asks the view model to load page 1 and turns the
 * bottom load-more control back on. It does not read the RefreshLayoutState argument.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.DangAnLoadEvent
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.lt.compose_views.refresh_layout.RefreshLayoutState
import com.raldarel.zouyibazi.util.LogU

/**
 * 刷新数据并重置加载状态
 * 1. 重置页码为1
 * 2. 触发刷新事件
 * 3. 重置底部加载控制
 * 4. 日志记录
 */
class RefreshDataAction(
    private val vm: DangAnPageVM,
    private val bottomLoadmoreEnable: MutableState<Boolean>
) : (RefreshLayoutState) -> Unit {
    override fun invoke(state: RefreshLayoutState) {
        vm.state.value.page = 1
        vm.sendIntent(DangAnLoadEvent(1))
        // After a refresh, load-more can fetch later pages again.
        bottomLoadmoreEnable.value = true
        LogU.d("comui", "刷新数据")
    }
}
