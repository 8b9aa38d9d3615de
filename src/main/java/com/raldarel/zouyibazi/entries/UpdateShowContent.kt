package com.raldarel.zouyibazi.entries

/** The report text to show: updateType 1 types appendContent on, any other shows finalContent. */
data class UpdateShowContent(
    val updateType: Int = 0,
    val appendContent: String = "",
    val finalContent: String = ""
)
