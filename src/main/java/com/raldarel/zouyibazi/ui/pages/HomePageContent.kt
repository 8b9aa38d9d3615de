/*
 * Captures navController, globalVM and vm so HomePage can be passed as a value and drawn later by
 * invoking this object inside composition.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class HomePageContent constructor(
    val navController: NavHostController, val globalVM: GlobalVM, val vm: HomePageVM
) {
    @Composable
    operator fun invoke() {
        HomePage(navController, globalVM, vm)
    }
}
