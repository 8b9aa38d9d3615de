/*
 * Acts as a plain `() -> Unit` click handler that sends the delete intent, hides the delete
 * dialog, then removes the three cached analysis files (kinds 1, 2 and 3) for the record whose id
 * is in the state's `deleteId`.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.DangAnIntent
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.util.GeneralUtil
import java.io.File

class DeleteRecordClick(vm: DangAnPageVM, showDeleteDialog: MutableState<Boolean>) :
    () -> Unit {

    /** ViewModel */
    private val _vm = vm

    private val _showDeleteDialog = showDeleteDialog

    override fun invoke() {
        _vm.sendIntent(DangAnIntent.DangAnDeleteEvent)
        _showDeleteDialog.value= false
        // The paths use `deleteId` as read after the intent is sent. `File.delete` returns false
        // without throwing when a file is absent, and that result is ignored.
        val pathB = GeneralUtil.getCacheAnalysePath(_vm.state.value.deleteId, 1)
        val pathO = GeneralUtil.getCacheAnalysePath(_vm.state.value.deleteId, 2)
        val pathY = GeneralUtil.getCacheAnalysePath(_vm.state.value.deleteId, 3)
        val tmpBFile = File(pathB)
        tmpBFile.delete()
        val tmpOFile = File(pathO)
        tmpOFile.delete()
        val tmpYFile = File(pathY)
        tmpYFile.delete()
    }
}
