/*
 * Data holders for one saved history record, with no logic of their own. The outer class carries
 * the record's identifiers and timestamps, and nests a Question block, a BaseInfo block and the
 * result as a BaziResultBean.
 */
package com.raldarel.zouyibazi.entries

/**
 * All nine properties are non-nullable with no defaults, so every value must be supplied when the
 * record is built. Being a data class, it gets equals, hashCode, copy and toString over all of
 * them.
 */
data class HistoryBaziResultBack(
    val base_info: BaseInfo,
    val created_at: String,
    val id: Int,
    val question: Question,
    val response: BaziResultBean,
    val save_id: String,
    val type: String,
    val uid: String,
    val updated_at: String
){
    /**
     * Every field except age is a String, so these values are kept as text and nothing here parses
     * them.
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
        val zidou: String
    )

    /**
     * The date and time parts (year, month, day, hours, minute) are Strings, not numbers, so they
     * are never range-checked here.
     */
    data class Question(
        val api_key: String,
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
        val country: String,
    )
}
