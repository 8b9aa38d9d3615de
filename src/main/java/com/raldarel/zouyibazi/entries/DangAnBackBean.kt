/*
 * Models one page of a listing response as nested, immutable data classes. The outer class holds
 * the paging counters and the navigation URLs, and its data list holds that page's records. Each
 * record nests a BaseInfo block (with Minggua, Xiyongshen and Zhen inside) beside a Question
 * block. Every property is a non-null val, so values are only built, read and copied.
 */
package com.raldarel.zouyibazi.entries

/**
 * next_page_url and prev_page_url are typed Any rather than String, so a reader must check or cast
 * them before treating them as URLs.
 */
data class DangAnBackBean(
    val current_page: Int,
    val data: List<Data>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val links: List<Link>,
    val next_page_url: Any,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
) {
    /**
     * created_at stays a String, so sorting by date or doing date arithmetic needs parsing first.
     */
    data class Data(
        val base_info: BaseInfo,
        val created_at: String,
        val id: Int,
        val question: Question
    ) {
        /**
         * Only age is numeric here; minggua, xiyongshen and zhen are nested objects. Generated
         * equality therefore compares every field, nested ones included.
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
            val minggong: String,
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
            val shengong: String,
            val shengong_nayin: String,
            val shengxiao: String,
            val shenzhu: String,
            val siling: String,
            val taixi: String,
            val taixi_nayin: String,
            val taiyuan: String,
            val taiyuan_nayin: String,
            val tiangan_liuyi: String,
            val wuxing_wangdu: String,
            val wuxing_xiji: String,
            val xingxiu: String,
            val xingzuo: String,
            val xiyongshen: Xiyongshen,
            val yeargz: String,
            val yearnayin: String,
            val yinyang: String,
            val zhen: Zhen,
            val zhengge: String,
            val zidou: String
        ) {
            data class Minggua(
                val minggua_fangwei: String,
                val minggua_name: String
            )

            // Each of the five groups, and also yidang and zidang, pairs Int values with a percent
            // kept as a String, so percents need parsing before they are summed or compared.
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

            // jingdu and weidu are Strings too, so any numeric use needs parsing by the caller.
            data class Zhen(
                val city: String,
                val jingdu: String,
                val province: String,
                val shicha: String,
                val weidu: String
            )
        }

        /**
         * Every field is a String, the date and time parts included; this zhen is plain text,
         * unlike the Zhen object of the same name in BaseInfo.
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
            val zhen: String
        )
    }

    /**
     * active is the only Boolean in the whole response.
     */
    data class Link(
        val active: Boolean,
        val label: String,
        val url: String
    )
}
