/*
 * Holds navController and globalVM so a composable invoke can render VipPageSingle with them
 * without passing arguments.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

class VipPageSingleNavWrapper(
    private val navController: NavHostController,
    private val globalVM: GlobalVM
) {
    @Composable
    operator fun invoke() {
        VipPageSingle(navController, globalVM)
    }
}
