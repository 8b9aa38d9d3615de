package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/** Member payment API. */
internal suspend fun payMemberCoroutine(params: Map<String, String>) = apiService.payMember(params.toMutableMap())
