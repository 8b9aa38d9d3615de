/*
 * Suspending call that posts the given login parameters to apiService.goLogin.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

suspend fun goLoginCoroutine(map: MutableMap<String, String>) =
    apiService.goLogin(map)
