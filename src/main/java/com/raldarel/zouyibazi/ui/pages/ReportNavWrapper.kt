package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

/**
 * FUNCTION: ReportNavWrapper 包装 ReportPage
 * INPUT: navController, vm
 * OUTPUT: 页面 UI
 * KEY STEPS:
 * 1. 调用 ReportPage(navController, vm) 渲染页面
 */
class ReportNavWrapper(
    private val navController: NavHostController,
    private val vm: ReportViewModel
) {
    @Composable
    operator fun invoke() {
        // Composable-only entry; hands navController and vm to ReportPage as given, adding no
        // state.
        ReportPage(navController, vm)
    }
}
