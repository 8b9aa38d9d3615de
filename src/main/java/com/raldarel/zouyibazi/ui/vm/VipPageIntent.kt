/*
 * Each VipPageVM intent is an object of one sealed class, so a when over them can be exhaustive.
 */
package com.raldarel.zouyibazi.ui.vm

// VipPageVM 的意图
sealed class VipPageIntent

// 进入会员页：加载配置和用户信息
object VipOpenEvent : VipPageIntent()

object LoadConfigEvent : VipPageIntent()

object UserInfoEvent : VipPageIntent()

// 已登录点击开通：下单
object VipOrderEvent : VipPageIntent()

object PaySuccessEvent : VipPageIntent()
