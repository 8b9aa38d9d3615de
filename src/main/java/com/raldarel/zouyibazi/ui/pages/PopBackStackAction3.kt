/*
 * Wraps an optional nav controller as a no-argument callback that pops one back-stack entry, or
 * does nothing when it is null.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController

class PopBackStackAction3(navController: NavHostController?) : () -> Unit {
    private val navController: NavHostController?
  
    init {
        this.navController = navController
    }

    override fun invoke() {
        navController?.popBackStack()
    }
}
