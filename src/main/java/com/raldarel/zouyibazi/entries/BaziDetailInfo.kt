/*
 * Holds one stored record: the birth details in Question, the computed response, and ids, type and
 * timestamps kept as strings.
 */
package com.raldarel.zouyibazi.entries

/**
 * Only base_info and order_no may be null, and only base_info has a default, so every other field
 * must be supplied.
 */
data class BaziDetailInfo(
    val base_info: ZiweiResultBean.BaseInfo? = null,
    val country: String,
    val created_at: String,
    val id: Int,
    val order_no: String?,
    val question: Question,
    val response: BaziInfoGaiBean,
    val save_id: String,
    val type: String,
    val uid: String,
    val updated_at: String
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
        val year: String
    )
}
