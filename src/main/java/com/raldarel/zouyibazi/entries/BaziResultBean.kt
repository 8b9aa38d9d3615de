/*
 * Holds one result as an immutable tree of data classes. BaziResultBean splits into BaseInfo,
 * which is a flat set of strings plus three small records, and DetailInfo, which holds the four
 * pillar records, their indication texts and a list of DayunInfo. Each DayunInfo carries its own
 * list of LiunianInfo. No code here computes or checks anything: values arrive only through the
 * constructors and are read back through the generated getters, equals, hashCode, copy and
 * componentN functions. Property names are kept in snake_case, so any name-based mapping to or
 * from these classes depends on those exact spellings.
 */
package com.raldarel.zouyibazi.entries

/**
 * Both parts are required, non-null constructor parameters, so a result cannot be built with
 * either one missing, and equality compares the whole nested tree.
 */
data class BaziResultBean(
    val base_info: BaseInfo,
    val detail_info: DetailInfo
) {
    /**
     * Almost every value is kept as a String, including ones that read like dates or ratios, so
     * callers must parse the text before comparing or computing. Only minggua, xiyongshen and zhen
     * are structured.
     */
    data class BaseInfo(
        val dizhi_liuyi: String,
        val gongli: String,
        val jiaoyun: String,
        val jiaoyun_mang: String,
        val minggong: String,
        val minggong_nayin: String,
        val minggua: Minggua,
        val name: String,
        val nongli: String,
        val qiyun: String,
        val sex: String,
        val shengong: String,
        val shengong_nayin: String,
        val shengxiao: String,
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
        val zhen: Zhen,
        val zhengge: String
    ) {
        data class Minggua(
            val minggua_fangwei: String,
            val minggua_name: String
        )

        /**
         * Scores come in groups for each prefix huo, jin, mu, shui and tu: an Int number, an Int
         * score and a score_percent kept as a String. yidang and zidang follow the same pairing of
         * an Int with a String percent. Nothing ties a percent string to its Int, so a copy that
         * changes one leaves the other as it was.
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

        /**
         * jingdu and weidu are Strings rather than numbers, so any coordinate maths needs a parse
         * that can fail on bad text.
         */
        data class Zhen(
            val city: String,
            val jingdu: String,
            val province: String,
            val shicha: String,
            val weidu: String
        )
    }

    /**
     * dayun_info may be empty. Its order is whatever the constructor received, because nothing
     * here sorts by dayun_index.
     */
    data class DetailInfo(
        val dayun_info: List<DayunInfo>,
        val sizhu_info: SizhuInfo
    ) {
        /**
         * Start and end ages and years are separate Ints, with no check that start comes before
         * end. liunian_info nests the per-year records of this entry, so the tree is two lists
         * deep.
         */
        data class DayunInfo(
            val dayun_changsheng: String,
            val dayun_dz_liuyi: String,
            val dayun_dz_self_cs: String,
            val dayun_dz_star_cs: String,
            val dayun_end_age: Int,
            val dayun_end_year: Int,
            val dayun_index: Int,
            val dayun_indication: DayunIndication,
            val dayun_kongwang: String,
            val dayun_nayin: String,
            val dayun_shensha: String,
            val dayun_shishen: String,
            val dayun_start_age: Int,
            val dayun_start_ganzhi: String,
            val dayun_start_year: Int,
            val dayun_tg_liuyi: String,
            val dayun_wuxing: String,
            val dayun_xun: String,
            val dayun_year_cg: List<String>,
            val dayun_year_dz: String,
            val dayun_year_dz_god: List<String>,
            val dayun_year_tg: String,
            val dayun_year_tg_god: String,
            val liunian_info: List<LiunianInfo>
        ) {
            /**
             * Has the same six String fields as LiunianIndication, but the two are distinct types.
             * One cannot be passed where the other is expected, and an instance of one never
             * equals an instance of the other.
             */
            data class DayunIndication(
                val caiyun: String,
                val jiankang: String,
                val shiye: String,
                val xueye: String,
                val yinyuan: String,
                val yunshi: String
            )

            /**
             * liunian_year and liunian_age are independent Ints, and no code keeps them within the
             * start and end range of the enclosing DayunInfo.
             */
            data class LiunianInfo(
                val liunian_age: Int,
                val liunian_changsheng: String,
                val liunian_dz_god: List<String>,
                val liunian_dz_liuyi: String,
                val liunian_dz_self_cs: String,
                val liunian_dz_star_cs: String,
                val liunian_ganzhi: String,
                val liunian_index: Int,
                val liunian_indication: LiunianIndication,
                val liunian_kongwang: String,
                val liunian_nayin: String,
                val liunian_shensha: String,
                val liunian_shishen: String,
                val liunian_tg_god: String,
                val liunian_tg_liuyi: String,
                val liunian_wuxing: String,
                val liunian_xun: String,
                val liunian_year: Int,
                val liunian_year_cg: List<String>,
                val liunian_year_dz: String,
                val liunian_year_tg: String
            ) {
                data class LiunianIndication(
                    val caiyun: String,
                    val jiankang: String,
                    val shiye: String,
                    val xueye: String,
                    val yinyuan: String,
                    val yunshi: String
                )
            }
        }

        /**
         * The constructor takes its parameters in alphabetical order. Positional calls and
         * component1 through component5 therefore follow day, hour, month, sizhu_indication, year,
         * not a year-first order.
         */
        data class SizhuInfo(
            val day: Day,
            val hour: Hour,
            val month: Month,
            val sizhu_indication: SizhuIndication,
            val year: Year
        ) {
            /**
             * Day, Hour, Month and Year declare the same twelve properties in the same order, yet
             * each is its own class. Shared handling needs a mapping per class, and a Day never
             * equals an Hour with identical values.
             */
            data class Day(
                val cg: List<String>,
                val dz: String,
                val dz_god: List<String>,
                val dz_self_cs: String,
                val dz_star_cs: String,
                val kw: String,
                val ny: String,
                val shensha: String,
                val tg: String,
                val tg_god: String,
                val wx: String,
                val xun: String
            )

            /**
             * cg and dz_god are separate Lists that may differ in length, and nothing here pairs
             * their elements by index.
             */
            data class Hour(
                val cg: List<String>,
                val dz: String,
                val dz_god: List<String>,
                val dz_self_cs: String,
                val dz_star_cs: String,
                val kw: String,
                val ny: String,
                val shensha: String,
                val tg: String,
                val tg_god: String,
                val wx: String,
                val xun: String
            )

            data class Month(
                val cg: List<String>,
                val dz: String,
                val dz_god: List<String>,
                val dz_self_cs: String,
                val dz_star_cs: String,
                val kw: String,
                val ny: String,
                val shensha: String,
                val tg: String,
                val tg_god: String,
                val wx: String,
                val xun: String
            )

            /**
             * Each field wraps a differently shaped record. Some of these nest one level further,
             * as Caiyun does with SanshishuCaiyun.
             */
            data class SizhuIndication(
                val caiyun: Caiyun,
                val chenggu: Chenggu,
                val mingyun: Mingyun,
                val wuxing: Wuxing,
                val xingge: Xingge,
                val yinyuan: Yinyuan
            ) {
                data class Caiyun(
                    val sanshishu_caiyun: SanshishuCaiyun
                ) {
                    data class SanshishuCaiyun(
                        val detail_desc: String,
                        val simple_desc: String
                    )
                }

                // All six weights are Strings, and total_weight is stored, not derived from the
                // other four here. Checking or recomputing a sum means parsing each weight first.
                data class Chenggu(
                    val day_weight: String,
                    val description: String,
                    val hour_weight: String,
                    val month_weight: String,
                    val total_weight: String,
                    val year_weight: String
                )

                data class Mingyun(
                    val sanshishu_mingyun: String
                )

                // Holds detail_desc and detail_description, and also simple_desc and
                // simple_description, as separate required Strings. Nothing here links the members
                // of each pair.
                data class Wuxing(
                    val detail_desc: String,
                    val detail_description: String,
                    val simple_desc: String,
                    val simple_description: String
                )

                data class Xingge(
                    val rizhu: String
                )

                data class Yinyuan(
                    val sanshishu_yinyuan: String
                )
            }

            /**
             * Year is the last constructor parameter of SizhuInfo, so it is component5 there even
             * though it reads as the first pillar.
             */
            data class Year(
                val cg: List<String>,
                val dz: String,
                val dz_god: List<String>,
                val dz_self_cs: String,
                val dz_star_cs: String,
                val kw: String,
                val ny: String,
                val shensha: String,
                val tg: String,
                val tg_god: String,
                val wx: String,
                val xun: String
            )
        }
    }
}
