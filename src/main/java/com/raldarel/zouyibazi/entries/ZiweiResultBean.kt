/*
 * Holds one result as nested immutable values: BaseInfo keeps flat personal and chart fields,
 * while DetailInfo pairs a list of DaxianInfo entries with a single XiantianInfo. Being data
 * classes, every level gets value-based equals, hashCode, toString and copy.
 */
package com.raldarel.zouyibazi.entries

data class ZiweiResultBean(
    val base_info: BaseInfo,
    val detail_info: DetailInfo
) {
    /**
     * age is the only non-String field here, so any numeric handling of the other fields needs
     * parsing first.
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

    data class DetailInfo(
        val daxian_info: List<DaxianInfo>,
        val xiantian_info: XiantianInfo
    ) {
        /**
         * daxian_frame_number is a String, not a number, so ordering or arithmetic needs
         * conversion.
         */
        data class DaxianInfo(
            val daxian_frame_desc: String,
            val daxian_frame_number: String,
            val daxian_instructions: String,
            val gong_pan: List<GongPan>,
            val liunian_list: List<Liunian>
        )
        data class XiantianInfo(
            val gong_pan: List<GongPan>,
            val liunian_list: List<Liunian>?
        )
    }
}
