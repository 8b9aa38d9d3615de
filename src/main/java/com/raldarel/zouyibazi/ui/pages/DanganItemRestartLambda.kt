/*
 * Runs ItemOfDangan again for one row when Compose restarts that row's scope, reusing the
 * arguments and change flags captured at construction.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.DanganListBackItem
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM

class DanganItemRestartLambda(
    private val item: DanganListBackItem,
    private val showDeleteDialog: MutableState<Boolean>,
    private val vm: DangAnPageVM,
    private val navController: NavHostController?,
    private val index: Int,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, `$changed`: Int) {
        // The incoming flags are ignored and the captured ones are passed with bit 0 set, so 6
        // becomes 7.
        ItemOfDangan(item, showDeleteDialog, vm, navController, index, composer, updateChangedFlags(changed or 1))
    }
}
