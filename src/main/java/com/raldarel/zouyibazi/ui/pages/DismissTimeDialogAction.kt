/*
 * Hides the time dialog by setting its shared visibility flag to false; calling it again changes
 * nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState

internal class DismissTimeDialogAction(
    private val timeDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        timeDialog.value = false
    }
}
