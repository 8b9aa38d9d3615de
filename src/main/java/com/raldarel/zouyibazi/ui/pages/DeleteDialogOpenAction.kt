/*
 * Each instance is bound to one archive item and one dialog flag.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.entries.DanganListBackItem
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM

//记下要删除的档案，打开删除确认弹窗
class DeleteDialogOpenAction(
    private val showDeleteDialog: MutableState<Boolean>,
    private val vm: DangAnPageVM,
    private val item: DanganListBackItem
) : Runnable {
    override fun run() {
        // deleteId is changed in place on the current state value, before the flag shows the
        // dialog.
        vm.state.value.deleteId = item.save_id
        showDeleteDialog.value = true
    }
}
