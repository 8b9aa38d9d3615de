/*
 * Suspending call that fetches the full configuration through apiService.getConfigAll.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

suspend fun configAllCoroutine() =
    apiService.getConfigAll()
