/*
 * Holds five mutable string lists, each defaulting to a fresh empty ArrayList per instance, so no
 * instance starts with null.
 */
package com.raldarel.zouyibazi.entries

data class Calendar1900to2100(
    var yearList:List<String> = ArrayList(),
    var monthList:List<String> = ArrayList(),
    var dayList:List<String> = ArrayList(),
    var hourList:List<String> = ArrayList(),
    var minuteList:List<String> = ArrayList()
)
