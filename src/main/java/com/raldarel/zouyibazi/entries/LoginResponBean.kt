package com.raldarel.zouyibazi.entries

/**
 * 登录接口返回的用户信息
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
