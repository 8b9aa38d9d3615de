/*
 * Holds navController and globalVM so ContactPage can be passed as a value and later invoked as a
 * composable.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

class ContactPageContent constructor(
    val navController: NavHostController, val globalVM: GlobalVM
) {
    @Composable
    operator fun invoke() {
        ContactPage(navController, globalVM)
    }
}
