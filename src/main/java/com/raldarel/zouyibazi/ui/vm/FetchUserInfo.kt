package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/**
 * Suspends until the user info request returns; call from a coroutine.
 */
class FetchUserInfo {
    suspend operator fun invoke() = apiService.getUserInfo()
}
