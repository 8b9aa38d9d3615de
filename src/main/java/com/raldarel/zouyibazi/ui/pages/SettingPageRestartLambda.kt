/*
 * Re-invokes SettingPage with its stored controller, view model and defaultValue. It ignores the
 * incoming changedFlags and passes the stored changed value, with its lowest bit set, through
 * updateChangedFlags.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.SettingPageVM

/**lambda替代类**/
class SettingPageRestartLambda(private val navController: NavHostController, val vm: SettingPageVM, val changed: Int, val defaultValue: Int):Function2<Composer,Int,Unit>
{
    override fun invoke(composer: Composer, changedFlags: Int) {
        SettingPage(
            navController,
            vm,
            composer,
            updateChangedFlags(changed or 1),
            defaultValue)
    }
}
