/*
 * Opens the web_page route with an agreement page URL and a fixed title; a null controller makes
 * it a no-op.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController

class NavigateToUserAgreement(private val controller: NavHostController?) :()->Unit{
   override fun invoke() {  controller?.navigate("web_page?url=https://storage.example/baziAPP/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html&title=用户协议") }
}
