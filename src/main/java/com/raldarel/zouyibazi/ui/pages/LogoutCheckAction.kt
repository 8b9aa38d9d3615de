package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.util.MMKVUtil

/**
 * Holds no state; every call rechecks the stored login flag.
 */
object LogoutCheckAction : Function0<Unit> {
    override fun invoke() {
        // Starts the login flow when no user is logged in
        if (!MMKVUtil.User.isLogin) {
            App.instance.navigateToLogin()
        }
    }
}
