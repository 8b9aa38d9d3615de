package com.raldarel.zouyibazi.entries

/**
 * 本地图片或视频文件
 */
data class MediaFile(
    val name: String,
    val path: String,
    val size: Long,
    val addTime: Long,
    val duration: Long,
    val thumb: String,
    val type: Int,
    var selected: Boolean
)
