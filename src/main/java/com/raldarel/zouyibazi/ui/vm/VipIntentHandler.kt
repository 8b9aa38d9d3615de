package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.util.ToastUtils
import com.raldarel.zouyibazi.ext.launchRequest

suspend fun vipIntentHandler(intent: VipIntent, vm: VipPageVM) {
    when (intent) {
        LoadConfigEvent -> {
            // The cached config is applied before the network load so the page fills at once. With
            // no cache, the page goes straight to loading.
            val allConfigJson = MMKVUtil.AppConfig.allConfigJson
            if (ToastUtils.hasText(allConfigJson)) {
                val beans = GsonUtils.fromJson(allConfigJson, ConfigBeans::class.java)
                // Throws if the cached JSON parses to null.
                vm.saveConfig(beans!!)
            }
            vm.launchRequest(
                { configAllCoroutine() },
                ConfigLoadCallback(vm),
                ErrorHandler.configErrorHandler
            )
        }
        UserInfoEvent -> {
            val loginResult = App.loginResult
            val isLogin = MMKVUtil.User.isLogin
            if (!isLogin) {
                vm.setState {
                    vm.state.value.copy(
                        isLogin = false,
                        userInfoTitle = "立即登录 >"
                    )
                }
            } else {
                // Logged in but with no loginResult leaves the state unchanged.
                loginResult?.let {
                    val info = if (MMKVUtil.User.isVip) {
                        // A limit time containing "21" is shown as permanent membership; otherwise
                        // its date is shown.
                        if (loginResult.vip_limit_time?.contains("21") == true) {
                            "永久会员"
                        } else {
                            "有效期至 ${loginResult.vip_limit_time}"
                        }
                    } else {
                        "开通会员免费排盘测算"
                    }
                    vm.setState {
                        vm.state.value.copy(
                            isLogin = true,
                            loginResult = loginResult,
                            isVip = MMKVUtil.User.isVip,
                            memberInfoTitle = info
                        )
                    }
                }
            }
        }

        VipLoginEvent -> {
            val config = vm.state.value.vipTypeList.find {
                it.type == vm.state.value.currentSelectedVipType.value
            }
            // If no vip type matches the current selection, an error toast is shown and no payment
            // starts.
            config?.let {
                //金额后拼接 00
                val map = mapOf(
                    "member_type" to config.type,
                    "amount" to "${config.amount}00",
                    "pay_method" to vm.state.value.currentPaySelect.value
                )
                vm.launchRequest(
                    PayMemberCoroutine(map, null),
                    PayBackResultHandler(vm),
                    ErrorHandler.payErrorHandler,
                    true
                )
            } ?: run {
                ToastUtils.showToast("数据错误，请重新进入再试试吧")
            }
        }

        PaySuccessEvent -> {
            vm.reportAnalytics(2, MMKVUtil.User.uid, (vm.state.value).orderNo)
        }
    }
}
