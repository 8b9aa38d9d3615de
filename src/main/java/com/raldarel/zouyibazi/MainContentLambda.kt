/*
 * Composable root content for the given activity: renders SurfaceContent inside the app theme,
 * with dark mode and dynamic color always off.
 */
package com.raldarel.zouyibazi

import androidx.compose.runtime.Composable
import com.raldarel.zouyibazi.ui.theme.QuickMVIAppFrameTheme

// MainActivity 的界面内容
class MainContentLambda(private val activity: MainActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        QuickMVIAppFrameTheme(darkTheme = false, dynamicColor = false) {
            SurfaceContent(activity)
        }
    }
}
