/*
 * Sets the shared cityDialog flag to true, so anything reading that state recomposes.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState

class ShowCityDialogAction(
    private val cityDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        cityDialog.value = true
    }
}
