/*
 * State for the VIP page: user display info, VIP rights and types, the payment choice, the policy
 * checkbox and the pending order.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.entries.VipRight

data class VipPageState(
    val userName: String,
    val vipEndTime: String,
    val vipRightList: List<VipRight>?,
    val currentPaySelect: MutableState<String>,
    val vipTypeList: List<ConfigBeans.VipType.Config>,
    val currentSelectedVipType: MutableState<String>,
    val vipExplain: ConfigBeans.VipExplain?,
    val policyChecked: Boolean,
    val headerImage: String,
    val amountShow: String,
    var backReload: Boolean,
    var orderNo: String
)
