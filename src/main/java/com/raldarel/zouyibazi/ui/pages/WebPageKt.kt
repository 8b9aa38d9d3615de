/*
 * Screen with a title bar whose back action pops the navigation stack, placed above an embedded
 * Android view that is built from the given URL.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.widget.TitleBar

@Composable
fun WebPage(controller: NavHostController?, title: String, url: String) {
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start
    ) {
        TitleBar(title, PopBackStackCallback(controller))
        // Keyed on url, so a new URL creates new factory and update objects while an unchanged one
        // reuses them.
        val factory = remember(url) { WebViewFactory(url) }
        val update = remember(url) { WebViewLoadUrl(url) }
        AndroidView(factory = factory, update = update)
    }
}
