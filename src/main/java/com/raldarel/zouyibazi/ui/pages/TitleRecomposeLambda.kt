/*
 * Renders TitleBar with the title string captured at construction, through a composable invoke
 * operator.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import com.raldarel.zouyibazi.ui.widget.TitleBar

class TitleRecomposeLambda(
    private val title: String
) {
    @Composable
    operator fun invoke() {
        TitleBar(title)
    }
}
