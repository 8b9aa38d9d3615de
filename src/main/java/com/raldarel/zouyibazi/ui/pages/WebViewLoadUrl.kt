/*
 * Callback that loads its stored url into whichever WebView it is given.
 */
package com.raldarel.zouyibazi.ui.pages

import android.webkit.WebView

class WebViewLoadUrl (private val url: String):(WebView)->Unit{
    override fun invoke(p1: WebView) {
        p1.loadUrl(url)
    }
}
