package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.getApiService

/**
 * Forwards hamreq to getBaziMingpan. Exceptions are not caught here and reach the caller.
 */
suspend fun fetchBaziMingpanCoroutine(hamreq: HashMap<String, Any>) =
    getApiService().getBaziMingpan(hamreq)
