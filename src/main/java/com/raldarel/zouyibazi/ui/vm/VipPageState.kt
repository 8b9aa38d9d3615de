package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.entries.ConfigBeans

/**
 * copy() keeps the same MutableState objects and lists, so changing them affects every copy.
 */
data class VipPageState(
    val userName: String,
    val vipEndTime: String,
    val vipRightList: MutableList<VipRightInfo>?,
    val currentPaySelect: MutableState<PayData>,
    val vipTypeList: MutableList<PayData>,
    val currentSelectedVipType: MutableState<PayData?>,
    val vipExplain: ConfigBeans.VipExplain?,
    val policyChecked: Boolean,
    val headerImage: String,
    val amontShow: String,
    var backReload: Boolean,
    var orderNo: String
)
