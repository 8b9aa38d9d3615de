package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable

/**
 * This is the same wrapper as GongPanTextContent: stored arguments passed to gongPanText as a
 * composable lambda.
 */
class GongPanTextRenderer(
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
