/*
 * Handles a load-more request by advancing the page in the view model state and requesting that
 * page, or by turning off bottom loading once the last page is reached.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.util.LogU
import com.raldarel.zouyibazi.ui.vm.DangAnLoadEvent
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.lt.compose_views.refresh_layout.RefreshLayoutState

class LoadMoreRefreshLambda(
    val vm: DangAnPageVM,
    val bottomLoadmoreEnable: MutableState<Boolean>,
    val isLoadFinish: MutableState<Boolean>
) : Function1<RefreshLayoutState,Unit> {
    override fun invoke(p1: RefreshLayoutState){
        with(vm){
            val s = vm.state.value
            // For example, page 2 of lastPage 3 becomes 3 and page 3 is requested; the next call
            // finds 3 not below 3 and disables loading.
            if (s.page < s.lastPage){
                (s.page++)
                sendIntent(DangAnLoadEvent(s.page))
            }else{
                bottomLoadmoreEnable.value = false
            }
            // Set to true in both branches.
            isLoadFinish.value = true
            LogU.d("comui", "下拉数据")
        }
    }
}
