/*
 * Builds the main screen: a pager of tab pages above a thin divider and a tab row, with a loading
 * effect driven by globalVM. One pager state links the parts. TabsContent gets it together with a
 * coroutine scope, and TabRow reads currentPage to highlight the selected tab.
 * HorizontalPagerContent builds each page from the navigation controller and globalVM.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.widget.LoadingEffectQuick

@Composable
fun MainPage(navController: NavHostController, globalVM: GlobalVM) {
    // This scope is remembered across recompositions and passed to TabsContent along with the
    // pager state.
    val coroutineScope = rememberCoroutineScope()
    val list = arrayListOf(
        TabItem("首页", R.mipmap.home_icon_n, R.mipmap.home_icon_s),//首页
        TabItem("档案", R.mipmap.dangan_icon_n, R.mipmap.dangan_icon_s),//档案
        TabItem("会员", R.mipmap.vip_icon_n, R.mipmap.vip_icon_s),//会员
        TabItem("我的", R.mipmap.mine_icon_n, R.mipmap.mine_icon_s),//我的
    )
    // Page count follows list, so adding a TabItem adds both a page and a tab; list order is
    // page order.
    val state = rememberPagerState { list.size }

    LoadingEffectQuick(vm = globalVM)

    // The pager has weight 1f, so it fills whatever height the divider and tab row leave. With
    // beyondViewportPageCount 3 and four pages, the three pages that are not on screen stay
    // composed, so every page is always composed.
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pages switch only through the tab row
        HorizontalPager(
            state = state,
            modifier = Modifier.weight(1f),
            beyondViewportPageCount = 3,
            userScrollEnabled = false,
            pageContent = { HorizontalPagerContent(navController, globalVM)(this, it) }
        )

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 0.5.dp,
            color = colorResource(R.color.gray_F5)
        )

        TabRow(
            selectedTabIndex = state.currentPage,
            containerColor = Color.White,
            tabs = { TabsContent(list, state, coroutineScope)() }
        )
    }
}
