/*
 * Callback that hides the city dialog by setting its flag to false.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState

class HideCityDialogAction(private val cityDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        cityDialog.value = false
    }
}
