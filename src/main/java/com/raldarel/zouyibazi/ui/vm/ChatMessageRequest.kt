/*
 * Suspends while fetching the chat message for the given uuid from apiService.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

suspend fun chatMessageRequest(uuid: String) = apiService.getChatDSKMessage(
    uuid
)
