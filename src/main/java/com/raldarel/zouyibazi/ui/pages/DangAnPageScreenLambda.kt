/*
 * Composable wrapper that holds the navigation controller and two view models, and renders
 * DangAnPage with them when invoked.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.ui.vm.GlobalVM

class DangAnPageScreenLambda(
    val navController: NavHostController,
    val vm: DangAnPageVM,
    val globalVM: GlobalVM
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        DangAnPage(navController, vm ,globalVM)
    }
}
