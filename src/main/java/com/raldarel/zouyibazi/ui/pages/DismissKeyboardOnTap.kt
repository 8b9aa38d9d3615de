/*
 * Turns taps in a pointer-input block into an action that clears focus and hides the keyboard.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * 点击空白处时清除输入焦点并隐藏键盘。
 *
 * @param focusManager [FocusManager] 实例，用于清除焦点
 * @param keyboardController [SoftwareKeyboardController] 实例，用于隐藏键盘
 */
internal suspend fun PointerInputScope.DismissKeyboardOnTap(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    // detectTapGestures suspends until the pointer-input coroutine is cancelled. The controller
    // may be null and is passed on unchanged.
    detectTapGestures(onTap = ClearFocusAction(focusManager, keyboardController))
}
