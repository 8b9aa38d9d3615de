package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.getApiService

/**
 * Suspends until goLogin returns; map is handed over as is.
 */
suspend fun goLoginCoroutine(map: MutableMap<String, String>) =
    getApiService().goLogin(map)
