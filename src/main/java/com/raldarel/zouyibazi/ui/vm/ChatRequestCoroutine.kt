/*
 * Suspending call that sends a ChatRequestBean to apiService.chat, with the second field empty and
 * the fixed literal "v3".
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.ChatRequestBean
import com.raldarel.zouyibazi.net.apiService

suspend fun chatRequestCoroutine(uuid: String, name: String, gender: String, birthdayText: String, currentDiPanOption: String) =
    apiService.chat(ChatRequestBean(uuid, "", "v3", name, gender, birthdayText, currentDiPanOption))
