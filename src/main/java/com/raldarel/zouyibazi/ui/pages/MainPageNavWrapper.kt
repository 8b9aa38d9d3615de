/*
 * Binds a nav controller and the global view model once, so MainPage can later be shown through a
 * plain no-argument invoke.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

internal class MainPageNavWrapper(
    private val navController: NavHostController,
    private val globalVM: GlobalVM,
) {
    /**
     * Only the captured controller and view-model reach MainPage.
     */
    @Composable
    operator fun invoke() {
        MainPage(
            navController = navController,
            globalVM = globalVM,
        )
    }
}
