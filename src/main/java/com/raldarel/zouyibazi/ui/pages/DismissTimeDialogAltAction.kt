/*
 * Does the same as DismissTimeDialogAction, setting the shared time-dialog flag to false.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState

internal class DismissTimeDialogAltAction(
    private val timeDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        timeDialog.value = false
    }
}
