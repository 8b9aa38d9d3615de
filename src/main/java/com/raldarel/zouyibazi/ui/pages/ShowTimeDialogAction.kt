/*
 * A click action that only sets the timeDialog state to true.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState

class ShowTimeDialogAction(private val timeDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        timeDialog.value = true
    }
}
