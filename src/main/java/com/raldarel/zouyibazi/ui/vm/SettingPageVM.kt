/*
 * Builds the settings rows once, when the view model is created, and starts the logout and
 * account-cancellation requests. Each request has its own pair of handler objects and passes true
 * as the fourth argument.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.SettingItem
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.ext.launchRequest

class SettingPageVM : BaseViewModel<SettingPageState,SettingPageIntent,SettingPageEvent>(){
    override fun initialState(): SettingPageState {
        return SettingPageState()
    }

    /**
     * A snapshot state list, so composables that read it are recomposed when rows are added or
     * removed.
     */
    val settingItems: SnapshotStateList<SettingItem> = mutableStateListOf()

   init {
        // The cache size is measured only here, so the row's text stays as it was at creation
        // unless the item is replaced.
        settingItems.add(SettingItem("清理缓存", GeneralUtil.getFileSize(CacheDiskStaticUtils.getCacheSize()), true,false))
        settingItems.add(SettingItem("检查更新", "", true,false))
        settingItems.add(SettingItem("关于我们", "", true,false))
        settingItems.add(SettingItem("个性化推荐", "", false,true))

        // Login is checked only at construction. The 注销 row is appended last, and only for a
        // logged-in user.
        if (MMKVUtil.User.isLogin)
            settingItems.add(SettingItem("注销", "", true,false))
    }


    override fun handleIntent(intent: SettingPageIntent) {
        when(intent){
            SettingPageIntent.LogoutEvent->{
                launchRequest(
                    { logoutCoroutine() },
                    LogoutSuccessHandler(this@SettingPageVM),
                    LogoutErrorHandler(this@SettingPageVM),
                    true
                )
            }
            SettingPageIntent.CancelAccountEvent->{
                launchRequest(
                    { unRegistCoroutine() },
                    CancelAccountSuccessHandler(this@SettingPageVM),
                    CancelAccountErrorHandler(this@SettingPageVM),
                    true
                )
            }
        }
    }

}
