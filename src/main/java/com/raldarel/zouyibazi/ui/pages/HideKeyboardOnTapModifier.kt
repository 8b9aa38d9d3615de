package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Called during composition with the modifier to extend, so it can read the CompositionLocals, which are only
 * available during composition.
 */
internal class HideKeyboardOnTapModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // The pointerInput key is a constant, so the handler is not restarted on recomposition and
        // keeps the managers captured on its first run.
        return modifier.then(
            Modifier.pointerInput("hideKeyboard") { DismissKeyboardOnTap(focusManager, keyboardController) }
        )
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every call site.
         */
        val instance = HideKeyboardOnTapModifier()
    }
}
