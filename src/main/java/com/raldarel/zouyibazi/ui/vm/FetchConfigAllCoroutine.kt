/*
 * A suspend function object that returns the API service's getConfigAll result unchanged, which
 * may be null.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.getApiService

class FetchConfigAllCoroutine : suspend () -> ConfigAllBean? {
    override suspend operator fun invoke(): ConfigAllBean? {
        return getApiService().getConfigAll()
    }
}
