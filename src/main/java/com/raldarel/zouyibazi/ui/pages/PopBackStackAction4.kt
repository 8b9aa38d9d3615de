/*
 * Pops the back stack once per invoke; a null navController does nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController

internal class PopBackStackAction4(private val navController: NavHostController?) : () -> Unit {
    override fun invoke() {
        navController?.popBackStack()
    }
}
