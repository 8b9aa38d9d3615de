/*
 * Holds the settings page's two intents and its result events. SettingPageRequestDone is declared
 * outside the class body but still extends SettingPageEvent.
 */
package com.raldarel.zouyibazi.ui.vm

// 设置页的意图：退出登录、注销账号
sealed class SettingPageIntent {
    object LogoutEvent : SettingPageIntent()
    object CancelAccountEvent : SettingPageIntent()
}

// 设置页的结果：注销成功(CancelAccountDone)，退出登录完成或请求失败(SettingPageRequestDone)
sealed class SettingPageEvent {
    object CancelAccountDone : SettingPageEvent()
}

object SettingPageRequestDone : SettingPageEvent()
