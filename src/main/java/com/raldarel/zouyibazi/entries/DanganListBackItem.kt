/*
 * Immutable, nested data classes hold one list item: string identifiers and a creation time at the
 * top level, plus a BaseInfo block and a Question block. Every property is a val in a primary
 * constructor, so the generated equals, hashCode, toString and copy cover every field. Nested
 * objects take part through their own data-class equality. There is no behaviour beyond storing
 * and reading values.
 */
package com.raldarel.zouyibazi.entries

/**
 * created_at, id and save_id are plain strings with no parsing or format check here, so any
 * conversion to numbers or times is left to whoever reads them.
 */
data class DanganListBackItem(
    val base_info: BaseInfo,
    val created_at: String,
    val id: String,
    val save_id: String,
    val question: Question
) {
    /**
     * Only minggong, shengong, shengxiao, taixi, taiyuan and wuxing_xiji accept null. Every other
     * property, including the matching _nayin strings, must be non-null at construction because
     * Kotlin rejects null for non-nullable types.
     */
    data class BaseInfo(
        val age: Int,
        val daygz: String,
        val daynayin: String,
        val dizhi_liuyi: String,
        val gendertype: String,
        val gongli: String,
        val hourgz: String,
        val hournayin: String,
        val jiaoyun: String,
        val jiaoyun_mang: String,
        val liudou: String,
        val minggong: String?,
        val minggong_nayin: String,
        val minggua: Minggua,
        val mingju: String,
        val mingsihua: String,
        val mingzhu: String,
        val monthgz: String,
        val monthnayin: String,
        val name: String,
        val nongli: String,
        val qiyun: String,
        val sex: String,
        val shengong: String?,
        val shengong_nayin: String,
        val shengxiao: String?,
        val shenzhu: String,
        val siling: String,
        val taixi: String?,
        val taixi_nayin: String,
        val taiyuan: String?,
        val taiyuan_nayin: String,
        val tiangan_liuyi: String,
        val wuxing_wangdu: String,
        val wuxing_xiji: String?,
        val xingxiu: String,
        val xingzuo: String,
        val xiyongshen: Xiyongshen,
        val yeargz: String,
        val yearnayin: String,
        val yinyang: String,
        val zhengge: String,
        val zidou: String
    ) {
        /**
         * Both values are independent strings, and no relation between them is checked.
         */
        data class Minggua(
            val minggua_fangwei: String,
            val minggua_name: String
        )

        /**
         * Five parallel groups (huo, jin, mu, shui, tu) each keep a count and a score as Int but
         * the percentage as String. Comparing or summing percentages therefore needs parsing
         * first, and the same split applies to yidang and zidang.
         */
        data class Xiyongshen(
            val huo_number: Int,
            val huo_score: Int,
            val huo_score_percent: String,
            val jin_number: Int,
            val jin_score: Int,
            val jin_score_percent: String,
            val jishen: String,
            val mu_number: Int,
            val mu_score: Int,
            val mu_score_percent: String,
            val qiangruo: String,
            val rizhu_tiangan: String,
            val shui_number: Int,
            val shui_score: Int,
            val shui_score_percent: String,
            val tonglei: String,
            val tu_number: Int,
            val tu_score: Int,
            val tu_score_percent: String,
            val xiyongshen: String,
            val xiyongshen_desc: String,
            val yidang: Int,
            val yidang_percent: String,
            val yilei: String,
            val yinyang: String,
            val zidang: Int,
            val zidang_percent: String
        )
    }

    /**
     * Date and time parts are Strings while sex, type and zhen are Int. city and province are
     * typed Any, so reading them as anything specific needs a type check or cast.
     */
    data class Question(
        val api_key: String,
        val city: Any,
        val day: String,
        val hours: String,
        val minute: String,
        val month: String,
        val name: String,
        val province: Any,
        val sex: Int,
        val type: Int,
        val year: String,
        val zhen: Int
    )
}
