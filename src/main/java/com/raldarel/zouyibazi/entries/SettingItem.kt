package com.raldarel.zouyibazi.entries

// 设置页的一行：左侧文字、右侧文字、箭头、开关
data class SettingItem(
    val leftTx: String,
    val rightTx: String,
    val showArr: Boolean,
    val showCheckBox: Boolean
)
