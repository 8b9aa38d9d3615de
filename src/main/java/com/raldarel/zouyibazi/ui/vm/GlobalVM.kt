/*
 * Handles app-wide login and user refresh. LoginEvent builds a form keyed by login type and posts
 * it with a loading dialog. GlobalRefreshEvent refetches user info only when the stored login flag
 * is set, and resume and pause do nothing.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.ext.launchRequest

class GlobalVM : BaseViewModel<GlobalState, UiEvent, PageStateEvent>() {
    override fun initialState(): GlobalState {
        return GlobalState().also {
            // Starts logged out and ready, independent of the stored MMKVUtil login flag.
            it.isLogin = false
            it.isReady = true
        }
    }

    override fun handleIntent(intent: UiEvent) {
        when (intent) {
            is LoginEvent -> {
                // 处理登录事件
                val data = mutableMapOf<String, String>()
                // Type 1 sends the token as mb_token and type 2 as we_code; any other type sends
                // an empty map.
                when (intent.type) {
                    1 -> data["mb_token"] = intent.token
                    2 -> data["we_code"] = intent.token
                }
                launchRequest(
                    api = { goLoginCoroutine(data) },
                    doError = ErrorHandler.toastShortError4,
                    doResponse = AuthLoginSuccessHandler(this),
                    isNeedShowLoadingDialog = true
                )
            }

            GlobalRefreshEvent -> {
                if (MMKVUtil.User.isLogin) {
                    launchRequest(
                        api = FetchUserInfo(),
                        doError = HandleApiError(this),
                        doResponse = UserLoginCallback(this)
                    )
                }
            }

            ResumeEvent, PauseEvent -> {

            }
        }
    }

}
