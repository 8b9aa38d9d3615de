/*
 * Supplies the body of one lazy-list row, rendering ItemOfDangan with the row data, delete-dialog
 * flag, view model, navigation controller and index it was built with.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.DanganListBackItem
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM

class DanganItemLambda(
    private val itemData: DanganListBackItem,
    private val showDeleteDialog: MutableState<Boolean>,
    private val vm: DangAnPageVM,
    private val navController: NavHostController?,
    private val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked change flags equal 16 and the composer is skipping, the row is skipped;
        // otherwise ItemOfDangan runs again.
        if ((changed and 81) != 16 || !composer.skipping) {
            ItemOfDangan(itemData, showDeleteDialog, vm, navController, index, composer, 4152)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
