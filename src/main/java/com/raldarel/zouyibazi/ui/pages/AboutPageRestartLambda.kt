/*
 * Rebuilds AboutPage in a new composition pass: invoke ignores the incoming changedFlags and
 * passes the stored changed value with its lowest bit set.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController

class AboutPageRestartLambda(private val navController: NavHostController, val changed: Int):Function2<Composer,Int,Unit>
{
    override fun invoke(composer: Composer, changedFlags: Int) {
        AboutPage(
            navController = navController,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
