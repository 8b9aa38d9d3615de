/*
 * Guard action: when MMKV reports no logged-in user it opens the login screen, otherwise calling
 * it has no effect.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.util.MMKVUtil

class LogoutCheckAction2(
    type: Int
) : () -> Unit {
    companion object {
        @JvmField
        val LOGIN_IF_LOGGED_OUT_ACTION = LogoutCheckAction2(0)
    }

    override fun invoke() {
        if (!MMKVUtil.User.isLogin) {
            App.instance.navigateToLogin()
        }
    }
}
