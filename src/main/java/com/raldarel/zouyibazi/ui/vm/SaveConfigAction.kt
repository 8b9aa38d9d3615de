/*
 * Saves a remote config: showHomeUI records whether the app channel is listed in home_show_cs, and
 * the whole config is stored as JSON.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.util.MMKVUtil
import android.text.TextUtils

object SaveConfigAction : (ConfigBeans?) -> Unit {
    override fun invoke(beans: ConfigBeans?) {
        if (beans != null) {
            val config = beans.home_show_cs.config
            val channel = config.firstOrNull { it == MMKVUtil.AppConfig.appChannel }
            // A listed channel gives "1"; no match gives null, which isEmpty treats as empty,
            // giving "0". A null bean changes nothing.
            val result = TextUtils.isEmpty(channel)
            MMKVUtil.AppConfig.showHomeUI = if (result) "0" else "1"
            MMKVUtil.AppConfig.allConfigJson = GsonUtils.toJson(beans)
        }
    }
}
