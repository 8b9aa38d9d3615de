/*
 * Holds the nav controller and the global view model, so that invoking the object inside
 * composition renders TestPage with them.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

/**
 * 包装TestPage：在Composable上下文中调用TestPage
 */
class TestPageNavWrapper(
    private val navController: NavHostController,
    private val globalVM: GlobalVM
) {
    @Composable
    operator fun invoke() {
        TestPage(navController, globalVM)
    }
}
