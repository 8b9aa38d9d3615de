/*
 * Calls apiService.getHistoryZiwei for one history id as a suspend function.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

class FetchZiweiHistory(private val id: String) {
    suspend operator fun invoke() = apiService.getHistoryZiwei(id)
}
