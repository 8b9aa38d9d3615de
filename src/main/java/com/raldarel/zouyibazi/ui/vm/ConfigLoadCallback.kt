/*
 * Handles freshly loaded config by deciding whether the home UI shows, handing the config to the
 * view model, and caching it as JSON, which LoadConfigEvent applies before its next request.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.util.ToastUtils

class ConfigLoadCallback(private val viewModel: VipPageVM) :
    (ConfigBeans?) -> Unit {
    override fun invoke(it: ConfigBeans?) {
        it?.let {
            val channel = it.home_show_cs.config.find { config -> config == MMKVUtil.AppConfig.appChannel }
            // showHomeUI becomes "0" when the app channel appears in home_show_cs, otherwise "1",
            // and a null config changes nothing.
            val homeUIShow = if (ToastUtils.hasText(channel)) "0" else "1"
            MMKVUtil.AppConfig.showHomeUI = homeUIShow
            viewModel.saveConfig(it)

            MMKVUtil.AppConfig.allConfigJson = GsonUtils.toJson(it)
        }
    }
}
