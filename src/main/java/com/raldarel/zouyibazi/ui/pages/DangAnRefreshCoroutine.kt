package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.util.MMKVUtil
import com.lt.compose_views.refresh_layout.c
import com.lt.compose_views.refresh_layout.m_2

suspend fun DangAnRefreshCoroutine(vm: DangAnPageVM, topRefreshState: m_2) {
    // Acts only when the list is still empty and the user is logged in.
    if (vm._state.value.dananList.isEmpty())
        if (MMKVUtil.User.isLogin()) {
            topRefreshState.c(c.Refreshing)
        }
}
