/*
 * Puts the top refresh layout into its refreshing state only when danganList is empty and the user
 * is logged in. Otherwise the state is left as it is.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.util.MMKVUtil
import com.lt.compose_views.refresh_layout.RefreshContentStateEnum
import com.lt.compose_views.refresh_layout.RefreshLayoutState

suspend fun DangAnRefreshCoroutine(vm: DangAnPageVM, topRefreshState: RefreshLayoutState) {
    if (vm.state.value.danganList.isEmpty())
        if (MMKVUtil.User.isLogin) {
            topRefreshState.setRefreshState(RefreshContentStateEnum.Refreshing)
        }
}
