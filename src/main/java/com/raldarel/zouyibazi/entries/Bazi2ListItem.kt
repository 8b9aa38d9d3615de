/*
 * Groups ZhuItem entries into year, month, day and hour lists under a name and a type code; every
 * field defaults to empty or zero.
 */
package com.raldarel.zouyibazi.entries

data class Bazi2ListItem(
    val rqName: String = "",
    val yearList: MutableList<ZhuItem> = mutableListOf(),
    val monthList: MutableList<ZhuItem> = mutableListOf(),
    val dayList: MutableList<ZhuItem> = mutableListOf(),
    val hourList: MutableList<ZhuItem> = mutableListOf(),
    val type: Int = 0//五常0 二十八星宿1 十二建星2 十二长生3，
)
