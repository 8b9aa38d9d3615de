/*
 * Holds the nav controller and the report view model, so that invoking the object inside
 * composition renders ReportPage with them.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

/**
 * 包装 ReportPage：调用 ReportPage(navController, vm) 渲染页面
 */
class ReportNavWrapper(
    private val navController: NavHostController,
    private val vm: ReportViewModel
) {
    /**
     * Callable only from composition.
     */
    @Composable
    operator fun invoke() {
        ReportPage(navController, vm)
    }
}
