/*
 * Small helpers that insert a fixed horizontal or vertical gap, taking either an Int read as dp or
 * a Dp value.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalSpace(dp: Int) {
    Spacer(modifier = Modifier.width(dp.dp))
}

@Composable
fun HorizontalSpace(dp: Dp) {
    Spacer(modifier = Modifier.width(dp))
}

/**
 * Unlike the horizontal helpers, the vertical ones accept a modifier, with the height appended
 * after the caller's modifiers.
 */
@Composable
fun VerticalSpace(dp: Int, modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier.height(dp.dp)
    )
}
@Composable
fun VerticalSpace(dp: Dp, modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier.height(dp)
    )
}
