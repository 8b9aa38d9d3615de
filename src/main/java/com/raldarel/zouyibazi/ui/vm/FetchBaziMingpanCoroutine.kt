package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/**
 * Forwards params to getBaziMingpan. Exceptions are not caught here and reach the caller.
 */
suspend fun fetchBaziMingpanCoroutine(params: HashMap<String, Any>) =
    apiService.getBaziMingpan(params)
