package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.ChatRequestBean
import com.raldarel.zouyibazi.net.getApiService

suspend fun chatRequestCoroutine(uuid: String, name: String, gender: String, birthdayText: String, currentDiPanOption: String) =
    getApiService().chat(ChatRequestBean(uuid, "", "v3", name, gender, birthdayText, currentDiPanOption))
