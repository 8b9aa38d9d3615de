/*
 * Navigates to the web_page route with an agreement URL and title: "yhxy" picks the user
 * agreement, any other type the privacy one.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.util.GeneralUtil

class AgreementNavigateAction(
    private val controller: NavHostController?,
): (String) -> Unit {
    override fun invoke(type: String) {
        if (type == "yhxy") controller?.navigate("web_page?url=${GeneralUtil.getYYUrl("yhxy")}&title=用户协议")
        else controller?.navigate("web_page?url=${GeneralUtil.getYYUrl("yszc")}&title=隐私协议")
    }
}
