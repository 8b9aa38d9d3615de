package com.raldarel.zouyibazi.entries

//数据类型时辰信息
data class ShiChenItem(
    val info0: String?,
    val info1: String?,
    val info2: String?,
    val info3: String?,
    val info4: String?,
    val info5: String?,
    var select: Boolean
)
