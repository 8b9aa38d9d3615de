/*
 * Suspends while asking apiService to delete the history entry with this id.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

suspend fun deleteHistoryRequest(id: String) = apiService.delHistory(
    id
)
