/*
 * Wraps a list of content strings, each tagged with a type string.
 */
package com.raldarel.zouyibazi.entries

data class XingzuoYunshiResult(
    val list: List<Yunshi>
) {
    data class Yunshi(
        val content: String,
        val type: String
    )
}
