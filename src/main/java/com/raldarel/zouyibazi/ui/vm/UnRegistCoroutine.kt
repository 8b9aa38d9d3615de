/*
 * Calls apiService.unRegist with no arguments; exceptions propagate to the caller.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

suspend fun unRegistCoroutine() = apiService.unRegist()
