package com.raldarel.zouyibazi.ui.vm

// GlobalVM 的意图
sealed class UiEvent

// 一键登录(type 1, token)或微信登录(type 2, code)
data class LoginEvent(val type: Int, val token: String) : UiEvent()

// 刷新用户信息
object GlobalRefreshEvent : UiEvent()

object ResumeEvent : UiEvent()

object PauseEvent : UiEvent()

// GlobalVM 的状态
class GlobalState {
    var isLogin = false
    var isReady = false
}

/**
 * GlobalVM 发给各页面的状态事件：statusFlag 1 用户信息已刷新，resetFlag 1 需重置(已退出登录/4003/非会员)，
 * keyboardVisible 键盘高度变化，jumpLogin 1 登录成功
 */
data class PageStateEvent(
    @JvmField val statusFlag: Int = 0,
    @JvmField val resetFlag: Int = 0,
    @JvmField val keyboardVisible: Int = 0,
    @JvmField val jumpLogin: Int = 0
)
