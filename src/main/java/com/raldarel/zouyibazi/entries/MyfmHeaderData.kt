/*
 * Immutable holder for a user header's five fields, each nullable string.
 */
package com.raldarel.zouyibazi.entries

data class MyfmHeaderData(
    val userName: String?,
    val userId: String?,
    val headerImageUrl: String?,
    val vipTime: String?,
    val openVip: String?
)
