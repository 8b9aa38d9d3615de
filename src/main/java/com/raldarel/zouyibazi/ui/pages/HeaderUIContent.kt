/*
 * Holds a navigation controller and two view models so HeaderUI can later be called as a
 * composable with no arguments.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.MyViewModel

internal class HeaderUIContent(val navController: NavHostController, val vm: MyViewModel, val globalVM: GlobalVM) {
    @Composable
    operator fun invoke() {
        HeaderUI(navController, vm, globalVM)
    }
}
