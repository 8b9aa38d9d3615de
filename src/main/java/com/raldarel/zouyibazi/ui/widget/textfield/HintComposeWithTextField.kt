/*
 * Supplies placeholder text for a text field as a composable object: createTextHintCompose
 * captures a hint string, and Hint draws it in a fixed light gray at the font size the caller
 * passes in.
 */
package com.raldarel.zouyibazi.ui.widget.textfield

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

interface HintComposeWithTextField {

    @Composable
    fun Hint(size: TextUnit)

    companion object {

        fun createTextHintCompose(hint: String): HintComposeWithTextField {
            return object : HintComposeWithTextField {
                @Composable
                override fun Hint(size: TextUnit) {
                    Text(
                        text = hint,
                        color = Color(0xFFB4B4B4),
                        fontSize = size
                    )
                }
            }
        }
    }
}
