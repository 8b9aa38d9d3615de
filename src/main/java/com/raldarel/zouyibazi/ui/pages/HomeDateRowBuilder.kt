/*
 * Builds the lazy-row content for the home page date strip. Each entry of the view model's
 * oldCalendar list becomes one CalendarItem. An item is marked selected when its index equals the
 * UI state's currentSelectedDay. Its click action is given the view model, scope, index, date and
 * row scroll state.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.raldarel.zouyibazi.ui.vm.HomePageState
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import kotlinx.coroutines.CoroutineScope

/**
 * 构建顶部日期行 Lambda 表达式。
 *
 * @param vm ViewModel 实例，提供农历数据并处理日期选择事件
 * @param vmui 当前 UI 状态，用于获取当前选中索引
 * @param coroutineScope 协程作用域，交给日期点击处理
 * @param topSmallDateScrollState 顶部小日期横向滚动状态
 */
internal class HomeDateRowBuilder(
    private val vm: HomePageVM,
    private val vmui: State<HomePageState>,
    private val coroutineScope: CoroutineScope,
    private val topSmallDateScrollState: LazyListState,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Keys are list positions, so an item keeps its identity by index rather than by date
        // value.
        vm.state.value.oldCalendar.forEachIndexed { index, date ->
            scope.item(
                key = index
            ) {
                CalendarItem(
                    calendar = date,
                    isSelect = vmui.value.currentSelectedDay == index,
                    onClick = DateSelectAction(vm, coroutineScope, index, date, topSmallDateScrollState)
                )
            }
        }
    }
}
