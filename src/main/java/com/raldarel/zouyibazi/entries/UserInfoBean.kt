package com.raldarel.zouyibazi.entries

/**
 * api/userinfo's data.
 */
data class UserInfoBean(
    val avatar_url: String,
    val nick_name: String,
    val user_id: String,
    val is_vip: Boolean,
    val vip_end_time: String,
    val mobile: String
)
