package com.raldarel.zouyibazi.entries

/**
 * api/login's data: the signed-in user and the token later calls send.
 */
data class LoginResponBean(
    val img: String,
    val nick_name: String,
    val token: String,
    val user_id: String,
    val vip: Boolean,
    val vip_limit_time: String?,
    val mobile: String
)
