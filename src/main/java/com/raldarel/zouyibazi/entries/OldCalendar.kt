/*
 * Value holder for one calendar day. Every property has a default, so a no-argument call yields
 * day 1, month 1, year 2025.
 */
package com.raldarel.zouyibazi.entries

/**
 * isToday is the only var, so it alone can be reset after construction.
 */
data class OldCalendar(
    val id: String = "",
    val week: String = "",
    val weekShort: String = "",
    val jiuli_month: String = "",
    val jiuli_day: String = "",
    var isToday: Boolean = false,
    val dayOfYear: Int = 0,
    val weekOfYear: Int = 0,
    val constellation: String = "",
    val zodiac: String = "",
    val old_year: String = "",
    val old_month: String = "",
    val old_day: String = "",
    val month: Int = 1,
    val year: Int = 2025,
    val day: Int = 1

)
