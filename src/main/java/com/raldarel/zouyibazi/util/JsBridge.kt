/*
 * Lets WebView JavaScript open a URL in WebAct, started from the current top activity.
 */
package com.raldarel.zouyibazi.util

import android.content.Intent
import android.webkit.JavascriptInterface

import androidx.navigation.NavHostController

import com.blankj.utilcode.util.ActivityUtils
import com.raldarel.zouyibazi.ui.act.WebAct

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JsBridge(val navController: NavHostController?,val scope : CoroutineScope){
    @JavascriptInterface
    fun onNewsClick(url : String){
        LogU.d(""+"页面跳转"+navController+"  url=>"+url)
        // Bridge calls arrive off the main thread, so the start runs in scope on Dispatchers.Main.
        scope.launch(Dispatchers.Main){
            // The URL travels to WebAct as the WEB_URL extra.
            ActivityUtils.startActivity(Intent(ActivityUtils.getTopActivity(), WebAct::class.java).putExtra("WEB_URL", url))
        }
    }

}
