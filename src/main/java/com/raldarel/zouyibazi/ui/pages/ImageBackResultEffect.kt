/*
 * Takes an image URL handed back through the current back stack entry's saved state, merges it
 * into the report's photo list in place, and then passes that list to the view model.
 */
package com.raldarel.zouyibazi.ui.pages

import android.text.TextUtils
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.ReportState
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

suspend fun ImageBackResultEffect(
    navController: NavHostController?,
    vmui: State<ReportState>,
    vm: ReportViewModel
) {
    val urlImageBack: String? =
        navController?.currentBackStackEntry?.savedStateHandle?.get<String>("urlImageBack")
    if (!TextUtils.isEmpty(urlImageBack)) {
        val photoList = vmui.value.photos
        // Counts only real photos, skipping empty entries and "default" placeholders; for example
        // ["a", "default", ""] gives 1, so the URL fills the empty third slot.
        var posCountNot = 0
        for (i in photoList) {
            if (!TextUtils.isEmpty(
                    i
                ) && i != "default"
            ) {
                posCountNot++
            }
        }

        // With fewer than two real photos fill the first empty slot, otherwise replace the "default" placeholders
        for ((p, item) in photoList.withIndex()) {
            if (posCountNot < 2) {
                if (TextUtils.isEmpty(item)) {
                    photoList[p] = urlImageBack ?: ""
                    break
                }
            } else {
                if (item == "default") {
                    photoList[p] = urlImageBack ?: ""
                }
            }
        }
        if (photoList.size > 1) {
            photoList.sortWith(SortComparator(0))
        }
        vm.updateState(ReportListStateUpdate(vm, photoList))
    }
    // Clears the key on every call, even when no URL was found, so the same result is not merged a
    // second time.
    navController?.currentBackStackEntry?.savedStateHandle?.set<String?>("urlImageBack", null)
}
