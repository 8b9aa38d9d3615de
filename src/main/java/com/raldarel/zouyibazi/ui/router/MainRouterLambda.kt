/*
 * Captures the controller and GlobalVM so MainRouter can be passed and invoked as a plain
 * composable () -> Unit function.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.raldarel.zouyibazi.ui.vm.GlobalVM

class MainRouterLambda(
    private val navController: NavHostController,
    private val globalVM: GlobalVM
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
     MainRouter(navController, globalVM)
    }
}
