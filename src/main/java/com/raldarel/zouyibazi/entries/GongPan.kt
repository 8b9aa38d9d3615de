/*
 * Holds one flat record of text fields, most grouped by prefixes such as ziweixing, tianfuxing and
 * yearganxing, each with _xingyao, _xiantian_sihua and _daxian_sihua variants, plus an integer
 * sort value. Only sort is mutable; all other fields are read-only.
 */
package com.raldarel.zouyibazi.entries

/**
 * Every parameter has a default, so GongPan() builds with no arguments and callers may pass any
 * subset by name. The generated equals, hashCode and copy include sort, so changing sort changes
 * equality.
 */
data class GongPan(
    val boshi: String = "",
    val changsheng: String = "",
    val daxian: String = "",
    val daxian_desc: String = "",
    val hourxing: String = "",
    val hourxing_daxian_sihua: String = "",
    val hourxing_xiantian_sihua: String = "",
    val hourxing_xingyao: String = "",
    val jiangxing: String = "",
    val liunian_age_str: String = "",
    val minggong: String = "",
    val monthxing: String = "",
    val monthxing_daxian_sihua: String = "",
    val monthxing_xiantian_sihua: String = "",
    val monthxing_xingyao: String = "",
    val qitaxing: String = "",
    val qitaxing_daxian_sihua: String = "",
    val qitaxing_xiantian_sihua: String = "",
    val qitaxing_xingyao: String = "",
    val tianfuxing: String = "",
    val tianfuxing_daxian_sihua: String = "",
    val tianfuxing_xiantian_sihua: String = "",
    val tianfuxing_xingyao: String = "",
    val xiaoxian: String = "",
    val xiaoxian_age_str: String = "",
    val xiaoxian_desc: String = "",
    val yearganxing: String = "",
    val yearganxing_daxian_sihua: String = "",
    val yearganxing_xiantian_sihua: String = "",
    val yearganxing_xingyao: String = "",
    val yearzhixing: String = "",
    val yearzhixing_daxian_sihua: String = "",
    val yearzhixing_xiantian_sihua: String = "",
    val yearzhixing_xingyao: String = "",
    val yinshou: String = "",
    val ziweixing: String = "",
    val ziweixing_daxian_sihua: String = "",
    val ziweixing_xiantian_sihua: String = "",
    val ziweixing_xingyao: String = "",
    var sort:Int = 0
)
