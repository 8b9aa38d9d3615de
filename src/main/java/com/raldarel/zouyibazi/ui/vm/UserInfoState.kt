/*
 * Holds user profile and VIP fields for display; every field may be null.
 */
package com.raldarel.zouyibazi.ui.vm

data class UserInfoState(
    val userName: String?,
    val userId: String?,
    val headerImageUrl: String?,
    val vipTime: String?,
    val isVip: Boolean?,
    val showLoading: Boolean?
)
