package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.launch

class VipPageVM : BaseViewModel<VipPageState, VipPageIntent,GoPayVip>() {
    override fun initialState(): VipPageState {
        // Payment type starts as "wx" and plan as "lifetime"; plans and rights come with the
        // config.
        return VipPageState(
            userName = "登录/注册",
            vipEndTime = "开通会员免费排盘测算",
            vipRightList = null,
            currentPaySelect = mutableStateOf("wx"),
            vipTypeList = arrayListOf(),
            currentSelectedVipType = mutableStateOf("lifetime"),
            vipExplain = null,
            policyChecked = false,
            headerImage = "",
            amountShow = "",
            backReload = false,
            orderNo = "",
        )
    }

    override fun handleIntent(intent: VipPageIntent) {
        // Each intent runs in its own coroutine in viewModelScope, so intents can overlap and are
        // cancelled when the VM is cleared.
        viewModelScope.launch {
            vipIntentHandler(intent, this@VipPageVM)
        }
    }


    /**
     * The state is updated first, then the same values are written to MMKV for screens that read
     * the config later.
     */
    fun saveConfig(beans: ConfigBeans) {
        // 1. 在 ViewModel 内部定义如何更新状态。
        updateState(VipConfigUpdater(this, beans))
        // The button shows the first type's amount, so the first type is the one ordered until
        // another is chosen.
        state.value.currentSelectedVipType.value = beans.vip_type.config.getOrNull(0)?.type ?: ""

        // 2. 将新状态的值持久化到 MMKV 以供其他部分的应用使用。
        MMKVUtil.AppConfig.apply {
            contactQQ = beans.contact.config.qq
            contactPhone = beans.contact.config.telephone
            showBaziBtn = beans.show_baziwei.config.baziShow
            showZiweiBtn = beans.show_baziwei.config.ziweiShow
            // HomePageVM reads showHomeUI only in its initial state, defaulting to "1" when null,
            // so this takes effect for the next home VM built.
            showHomeUI = beans.show_hw_home.config
        }
    }


}
