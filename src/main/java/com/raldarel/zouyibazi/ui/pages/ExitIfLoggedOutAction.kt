/*
 * Finishes every activity through ActivityUtils when the stored login flag is false; otherwise it
 * does nothing.
 */
package com.raldarel.zouyibazi.ui.pages

import com.blankj.utilcode.util.ActivityUtils
import com.raldarel.zouyibazi.util.MMKVUtil

//未登陆，退出app
class ExitIfLoggedOutAction : ()->Unit {
    companion object {
        /**
         * A single shared instance, usable because the action holds no state.
         */
        val instance = ExitIfLoggedOutAction()
    }
    override fun invoke() {
        if (!MMKVUtil.User.isLogin) {
            ActivityUtils.finishAllActivities()
        }
    }
}
