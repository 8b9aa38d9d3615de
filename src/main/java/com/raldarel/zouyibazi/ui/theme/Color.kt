/*
 * Fixed dark and light primary, secondary and tertiary colours, given as opaque ARGB literals.
 */
package com.raldarel.zouyibazi.ui.theme

import androidx.compose.ui.graphics.Color

// QuickMVIAppFrameTheme 的静态配色
val DarkPrimary = Color(0xFFD0BCFF)
val DarkSecondary = Color(0xFFCCC2DC)
val DarkTertiary = Color(0xFFEFB8C8)

val LightPrimary = Color(0xFF6650A4)
val LightSecondary = Color(0xFF625B71)
val LightTertiary = Color(0xFF7D5260)
