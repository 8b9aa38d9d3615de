/*
 * Supplies the white, centered, 16sp 举报 text as RowScope content, the shape that Material button
 * content takes.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ReportButtonLabel {
    @Composable operator fun RowScope.invoke() { Text(text = "举报", color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center) }
}
