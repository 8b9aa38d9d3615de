/*
 * Holds one immutable record assembled from plain strings and nested groups, most of which repeat
 * the same year, month, day and hour layout. Being data classes, every level compares by value and
 * supports copy, so a changed record is built by copying rather than editing in place.
 */
package com.raldarel.zouyibazi.entries

/**
 * Only base_info has a default and may be null; every other parameter must be supplied, so no
 * instance exists without all groups.
 */
data class BaziInfoGaiBean(
    val base_info: ZiweiResultBean.BaseInfo? = null,
    val canggan_info: CangganInfo,
    val fuxing_info: FuxingInfo,
    val jiaoyun: String,
    val jiuli: String,
    val kongwang_info: KongwangInfo, // 空亡
    val name: String,
    val nayin_info: NayinInfo, // 納音
    val qiyun: String,
    val shengxiao: String,
    val sizhu_info: SizhuInfo,
    val taiyuanmingshen: Taiyuanmingshen,
    val xingyun_info: XingyunInfo,
    val xingzuo: String,
    val xinli: String,
    val zhuxing_info: ZhuxingInfo,
    val zizuo_info: ZizuoInfo
) {
    data class Taiyuanmingshen(
        val minggong: String,
        val shenggong: String,
        val taixi: String,
        val taiyuan: String
    )

    /**
     * Unlike most groups here, this one and FuxingInfo keep a list per pillar, so a pillar may
     * hold zero or several entries.
     */
    data class CangganInfo(
        val day: List<String>,
        val hour: List<String>,
        val month: List<String>,
        val year: List<String>
    )

    data class FuxingInfo(
        val day: List<String>,
        val hour: List<String>,
        val month: List<String>,
        val year: List<String>
    )

    data class KongwangInfo(
        val day: String,
        val hour: String,
        val month: String,
        val year: String
    )

    data class NayinInfo(
        val day: String,
        val hour: String,
        val month: String,
        val year: String
    )

    /**
     * The four pillar types share identical fields yet stay distinct, so a Day cannot be passed
     * where a Month is expected.
     */
    data class SizhuInfo(
        val day: Day,
        val hour: Hour,
        val month: Month,
        val year: Year
    ) {
        data class Day(
            val dz: String,
            val tg: String
        )

        data class Hour(
            val dz: String,
            val tg: String
        )

        data class Month(
            val dz: String,
            val tg: String
        )

        data class Year(
            val dz: String,
            val tg: String
        )
    }

    data class XingyunInfo(
        val day: String,
        val hour: String,
        val month: String,
        val year: String
    )

    data class ZhuxingInfo(
        val day: String,
        val hour: String,
        val month: String,
        val year: String
    )

    /**
     * Two instances are equal only when all four strings match.
     */
    data class ZizuoInfo(
        val day: String,
        val hour: String,
        val month: String,
        val year: String
    )
}
