/*
 * Pops the navigation back stack on invoke. A null controller makes it do nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController?):Function0<Unit>
{
    override fun invoke() {
        navController?.popBackStack()
    }
}
