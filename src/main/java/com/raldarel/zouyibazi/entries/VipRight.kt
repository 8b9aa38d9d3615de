package com.raldarel.zouyibazi.entries

/**
 * One VIP privilege as api/config's vip_privilege lists it.
 */
data class VipRight(
    val title: String,
    val desc: String,
    val image: String
)
