/*
 * Back action that pops the navigation stack and does nothing when no controller is given.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController

class NavigateBackAction(
    private val navController: NavHostController?
) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
