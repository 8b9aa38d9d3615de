/*
 * Plain data holders for one history record: the outer record nests the submitted birth details
 * (Question), derived chart facts (BaseInfo) and a ZiweiResultBean response, with no logic of its
 * own.
 */
package com.raldarel.zouyibazi.entries

/**
 * Every field is non-null and has no default, so each must be supplied when a record is built; the
 * timestamps stay as raw strings.
 */
data class HistoryZiweiResultBack(
    val base_info: BaseInfo,
    val created_at: String,
    val id: Int,
    val question: Question,
    val response: ZiweiResultBean,
    val save_id: String,
    val type: String,
    val uid: String,
    val updated_at: String,
) {

    /**
     * The date and time parts are all strings, not numbers, so any range checks fall to the code
     * that uses them.
     */
    data class Question(
        val api_key: String,
        val city: String,
        val country: String,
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

    /**
     * age is the only numeric field here; every other value is kept as text.
     */
    data class BaseInfo(
        val age: Int,
        val daygz: String,
        val daynayin: String,
        val gendertype: String,
        val gongli: String,
        val hourgz: String,
        val hournayin: String,
        val jiaoyun: String,
        val liudou: String,
        val minggong: String,
        val mingju: String,
        val mingsihua: String,
        val mingzhu: String,
        val monthgz: String,
        val monthnayin: String,
        val name: String,
        val nongli: String,
        val qiyun: String,
        val sex: String,
        val shengong: String,
        val shenzhu: String,
        val yeargz: String,
        val yearnayin: String,
        val yinyang: String,
        val zidou: String,
    )
}
