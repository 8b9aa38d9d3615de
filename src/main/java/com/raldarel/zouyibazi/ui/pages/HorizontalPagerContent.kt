/*
 * Composable body for a horizontal pager that maps a page index to one of four pages, each given
 * the same navigation controller and GlobalVM.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

internal class HorizontalPagerContent(val `$navController`: NavHostController, val `$globalVM`: GlobalVM) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The when has no else branch, so any index outside 0 to 3 composes nothing.
        when (page) {
            0 -> HomePage(`$navController`, `$globalVM`)
            1 -> DangAnPage(`$navController`, globalVM = `$globalVM`)
            2 -> VipPage(`$navController`, globalVM = `$globalVM`)
            3 -> MyPage(`$navController`, globalVM = `$globalVM`)
        }
    }
}
