/*
 * Holds shared cancel and confirm button texts in Chinese as RowScope composable lambdas, which
 * fit a Button's content slot.
 */
package com.raldarel.zouyibazi.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * The private constructor blocks instances, so callers use only the companion values.
 */
internal class DialogButtonLabel private constructor() {
    companion object {
        val cancelLabel: @Composable RowScope.() -> Unit = { Text("取消", fontSize = 14.sp) }
        val confirmLabel: @Composable RowScope.() -> Unit = { Text("确认", fontSize = 13.sp) }
    }
}
