/*
 * Sends the user to the login screen when the stored login flag is false; otherwise does nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.util.MMKVUtil

object LoginIfLoggedOutAction : () -> Unit {
    override fun invoke() {
        if(MMKVUtil.User.isLogin==false) {  App.instance.navigateToLogin() }

    }
}
