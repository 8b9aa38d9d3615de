/*
 * Wraps BasicTextField so the caller picks the background, hint and text size through small helper
 * objects. background.setBackground turns the given modifier into the field's modifier, and the
 * decoration box lays the hint under the typed text. The field is controlled: it shows value and
 * only reports edits through onValueChange, so the caller must store each change and pass it back.
 */
package com.raldarel.zouyibazi.ui.widget.textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Single-line text field drawn on the given background; the hint shows while the value is empty,
 * and hint and text both start hintStartPadding from the left edge.
 */
@Composable
fun GoodTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    textHint: HintComposeWithTextField,
    textSize: TextUnit,
    background: BackgroundComposeWithTextField,
    hintStartPadding: Dp,
    cursorBrush: Brush,
    keyboardActions: KeyboardActions,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // singleLine true keeps the text on one line, and the IME action key runs keyboardActions
    // instead of adding a line.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = background.setBackground(modifier),
        textStyle = TextStyle(fontSize = textSize),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Box(Modifier.padding(start = hintStartPadding), contentAlignment = Alignment.CenterStart) {
                // The hint is drawn before innerTextField, so the text and cursor sit on top. Both
                // share the padded Box with CenterStart alignment, which keeps them lined up. The
                // hint disappears as soon as value has one character.
                if (value.isEmpty()) textHint.Hint(textSize)
                innerTextField()
            }
        }
    )
}
