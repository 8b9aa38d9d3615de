/*
 * Closes the delete dialog by clearing its shared visibility state; repeated calls leave it false.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState

//关闭删除弹窗
class DismissDeleteDialogAction(private val showDeleteDialog: MutableState<Boolean>) : ()->Unit {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
