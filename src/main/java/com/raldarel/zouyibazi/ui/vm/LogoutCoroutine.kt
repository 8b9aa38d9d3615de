package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/** Logout coroutine: calls API. */
internal suspend fun logoutCoroutine() = apiService.loginOut()
