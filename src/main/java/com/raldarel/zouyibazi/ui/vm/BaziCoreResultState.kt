/*
 * Holds a string t, plus mutable selectType (default -1) and index.
 */
package com.raldarel.zouyibazi.ui.vm

data class BaziCoreResultState(
    val t: String = "",
    var selectType: Int = -1,
    var index: Int = 0
)
