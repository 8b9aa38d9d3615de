package com.raldarel.zouyibazi.entries

/** One entry of the 流月 or 流时 list, e.g. 正 or 子时. */
data class MDH(val name: String)
