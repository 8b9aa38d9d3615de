package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.getApiService

/**
 * Suspends until the config request returns its result.
 */
suspend fun configAllCoroutine() =
    getApiService().getConfigAll()
