/*
 * Navigates up on invoke; a null controller turns the call into nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController

class NavigateUp(private val navController: NavHostController?):Function0<Unit>{
    override fun invoke() {
        navController?.navigateUp()
    }
}
