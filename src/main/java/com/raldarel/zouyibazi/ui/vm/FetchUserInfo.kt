/*
 * Exposes apiService.getUserInfo as a suspend function value returning ApiResponse<UserInfoBean>,
 * so it can be passed as one.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.UserInfoBean
import com.raldarel.zouyibazi.net.ApiResponse
import com.raldarel.zouyibazi.net.apiService

class FetchUserInfo : suspend () -> ApiResponse<UserInfoBean> {
    override suspend operator fun invoke() = apiService.getUserInfo()
}
