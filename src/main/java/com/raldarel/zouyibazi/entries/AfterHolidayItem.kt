/*
 * Pairs a date string and a name with a count of days remaining.
 */
package com.raldarel.zouyibazi.entries

data class AfterHolidayItem(
    val date: String,
    val days_remaining: Int,
    val name: String
)
