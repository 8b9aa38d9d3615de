/*
 * Wraps a background style as an object that a text field applies to its Modifier.
 * createBackgroundCompose captures a shape and a color, and setBackground returns the given
 * modifier with that background added. DEFAULT is a light gray fill with 8dp rounded corners.
 */
package com.raldarel.zouyibazi.ui.widget.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

interface BackgroundComposeWithTextField {

    @Composable
    fun setBackground(modifier: Modifier): Modifier

    companion object {

        /**
         * The returned object holds only the two captured values, so one instance can be shared
         * between fields.
         */
        fun createBackgroundCompose(shape: Shape, color: Color): BackgroundComposeWithTextField {
            return object : BackgroundComposeWithTextField {
                @Composable
                override fun setBackground(modifier: Modifier): Modifier {
                    return modifier.background(
                        color = color,
                        shape = shape
                    )
                }
            }
        }

        val DEFAULT = createBackgroundCompose(
            shape = RoundedCornerShape(8.dp),
            color = Color(0xFFF5F5F5)
        )
    }
}
