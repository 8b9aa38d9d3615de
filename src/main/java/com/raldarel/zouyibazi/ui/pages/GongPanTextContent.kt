/*
 * A composable function object that stores the arguments for gongPanText and repeats that call on
 * every composition, so the call can be passed around as a composable lambda.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable

class GongPanTextContent(
    private val xing: String,
    private val yao: String,
    private val sihua: String,
    private val isBi: Boolean,
    private val colorType: Int,
    private val leftPadding: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        gongPanText(
            xing,
            yao,
            sihua,
            isBi,
            colorType,
            leftPadding
        )
    }
}
