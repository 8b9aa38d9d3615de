package com.raldarel.zouyibazi.entries

/**
 * sDaxian starts at -1, unlike the other fields; sYear alone is a String.
 */
data class SelectXYMDH(
    var sDaxian: Int=-1,   //大限
    var sYear: String="",   //流年
    var sMonth: Int=1,   //流月
    var sDay: Int=1,   //流日
    var sHour: Int=0   //流时
)
