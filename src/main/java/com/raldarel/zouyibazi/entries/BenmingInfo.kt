/*
 * Holds an id and zodiac string with optional birth details, whose fields match
 * BaziDetailInfo.Question plus shengxiao.
 */
package com.raldarel.zouyibazi.entries

data class BenmingInfo(
    val id: Int,
    val zodiac: String,
    val question: Question?,
) {
    data class Question(
        val city: String,
        val day: String,
        val hours: String,
        val minute: String,
        val month: String,
        val name: String,
        val province: String,
        val sex: String,
        val type: String,
        val year: String,
        val shengxiao: String
    )
}
