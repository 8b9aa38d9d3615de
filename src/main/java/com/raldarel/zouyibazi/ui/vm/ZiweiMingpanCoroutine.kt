package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/**
 * Forwards params to getZiweiMingpan. Exceptions are not caught here and reach the caller.
 */
suspend fun ziweiMingpanCoroutine(params: HashMap<String, Any>) =
    apiService.getZiweiMingpan(params)
