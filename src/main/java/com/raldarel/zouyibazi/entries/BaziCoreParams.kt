/*
 * Bundles birth and place inputs, all as strings, with save options that default to is_save "1"
 * and baziwei "bazi"; baziwei alone is a var, so it can change after construction.
 */
package com.raldarel.zouyibazi.entries

data class BaziCoreParams(
    val sex: String,
    val year: String,
    val month: String,
    val day: String,
    val hours: String,
    val minute: String,
    val zhen: String,
    val name: String,
    val province: String,
    val city: String,
    val type: String,
    val country: String = "",
    val shuxaing: String = "",
    /**
     * 0不保存 1进来就保存 2保存其他四柱
     */
    val is_save: String = "1",
    var baziwei: String = "bazi",
    /**
     * 要存的生辰八字id或 四柱基础数据的 id
     */
    val save_id: String = "",
    /**
     * 是否是农历
     */
    val nongli: String = "",
)
