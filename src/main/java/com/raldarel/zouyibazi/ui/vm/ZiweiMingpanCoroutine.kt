package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/**
 * Forwards hamreq to getZiweiMingpan. Exceptions are not caught here and reach the caller.
 */
suspend fun ziweiMingpanCoroutine(hamreq: HashMap<String, Any>) =
    apiService.getZiweiMingpan(hamreq)
