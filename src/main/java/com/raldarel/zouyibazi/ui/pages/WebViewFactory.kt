/*
 * Creates a WebView with JavaScript enabled that starts loading the stored url at once.
 */
package com.raldarel.zouyibazi.ui.pages

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class WebViewFactory(private val url: String) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        // The qualifier is needed because a bare url inside apply would mean WebView.getUrl().
        loadUrl(this@WebViewFactory.url)
    }
}
