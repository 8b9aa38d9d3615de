/*
 * Dispatches VIP page intents. Opening the page handles config loading and then user info, and
 * loading config applies the cached JSON before requesting fresh config. Ordering builds a pay
 * request from the selected VIP type, and pay success reports analytics with the stored order
 * number.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.util.ToastUtils
import com.raldarel.zouyibazi.ext.launchRequest
import kotlin.jvm.internal.Ref

suspend fun vipIntentHandler(intent: VipPageIntent, vm: VipPageVM) {
    when (intent) {
        // Handles the two intents in order by calling this function again.
        VipOpenEvent -> {
            vipIntentHandler(LoadConfigEvent, vm)
            vipIntentHandler(UserInfoEvent, vm)
        }
        LoadConfigEvent -> {
            val allConfigJson = MMKVUtil.AppConfig.allConfigJson
            // The cached config is applied at once so the page has data before the network request
            // returns.
            if (ToastUtils.hasText(allConfigJson)) {
                val beans = GsonUtils.fromJson(allConfigJson, ConfigBeans::class.java)
                vm.saveConfig(beans!!)
            }
            // ConfigLoadCallback later overwrites that cache with the fresh config; errors go to
            // ErrorHandler.ignoreError5.
            vm.launchRequest(
                { configAllCoroutine() },
                ConfigLoadCallback(vm),
                ErrorHandler.ignoreError5
            )
        }
        UserInfoEvent -> {
            val loginResult = App.loginResult
            val isLogin = MMKVUtil.User.isLogin
            // A logged-out user gets the login prompt, while a logged-in user with no loginResult
            // leaves the state unchanged.
            if (!isLogin) {
                vm.updateState(VipLoginPromptUpdater(vm))
            } else {
                loginResult?.let {
                    val info = if (MMKVUtil.User.isVip) {
                        // A limit time in the 22nd century ("21xx") is shown as permanent membership;
                        // otherwise its date is shown.
                        if (loginResult.vip_limit_time?.startsWith("21") == true) {
                            "永久会员"
                        } else {
                            "有效期至 ${loginResult.vip_limit_time}"
                        }
                    } else {
                        "开通会员免费排盘测算"
                    }
                    vm.updateState(VipUserInfoUpdater(vm, it, Ref.ObjectRef<String>().apply { element = info }))
                }
            }
        }

        VipOrderEvent -> {
            // Picks the VIP type matching the current selection, and no match shows a data-error
            // toast instead of paying.
            val config = vm.state.value.vipTypeList.find {
                it.type == vm.state.value.currentSelectedVipType.value
            }
            // For example, an amount of 30 is sent as "3000".
            config?.let {
                //金额后拼接 00
                val map = mapOf(
                    "member_type" to config.type,
                    "amount" to "${config.amount}00",
                    "pay_method" to vm.state.value.currentPaySelect.value
                )
                // PayBackResultHandler takes the response and failures go to
                // ErrorHandler.toastShortError8.
                vm.launchRequest(
                    { payMemberCoroutine(map) },
                    PayBackResultHandler(vm),
                    ErrorHandler.toastShortError8,
                    true
                )
            } ?: run {
                ToastUtils.showToast("数据错误，请重新进入再试试吧")
            }
        }

        // Reports analytics type 2 with the user uid and the orderNo held in state.
        PaySuccessEvent -> {
            vm.reportAnalytics(2, MMKVUtil.User.uid, vm.state.value.orderNo)
        }
    }
}
