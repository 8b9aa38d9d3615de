/*
 * Renders the label of a verification-code button from a shared timer flag and seconds counter, so
 * the text recomposes whenever either state changes.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal class CountdownButtonContent(
    private val isTimerRunning: MutableState<Boolean>,
    private val currentTime: MutableIntState,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // For example, with the timer running and currentTime at 45 this shows 剩余45秒; when the
        // timer is stopped it shows the prompt to get a code.
        val text = if (isTimerRunning.value) "剩余${currentTime.intValue}秒" else "获取验证码"
        Text(text = text, color = Color.White, fontSize = 12.sp,)
    }
}
