package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/**
 * Forwards hamreq to getBaziMingpan. Exceptions are not caught here and reach the caller.
 */
suspend fun fetchBaziMingpanCoroutine(hamreq: HashMap<String, Any>) =
    apiService.getBaziMingpan(hamreq)
