/*
 * Pops the navigation back stack when invoked; a null controller does nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController

class PopBackStackAction2(
    private val navController: NavHostController?,
) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
