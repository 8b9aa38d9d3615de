package com.raldarel.zouyibazi.entries

/**
 * One year of a ziwei liunian list: the year and the age in it.
 */
data class Liunian(
    val liu_year: String,
    val liu_sui: String
)
