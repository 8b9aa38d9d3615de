/*
 * Handles a pointer event by clearing focus and hiding the soft keyboard; the Offset passed in is
 * ignored.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusAction(private val `$focusManager`: FocusManager, private val `$keyboardController`: SoftwareKeyboardController?) :
    (Offset) -> Unit {
    override fun invoke(it: Offset) {
        `$focusManager`.clearFocus()
        // A null controller only skips the hide, so focus is still cleared.
        `$keyboardController`?.hide()
    }
}
