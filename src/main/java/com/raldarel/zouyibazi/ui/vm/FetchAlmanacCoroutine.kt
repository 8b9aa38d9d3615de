package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/** Suspending network fetch for Chinese almanac data. */
internal suspend fun fetchAlmanacCoroutine() = apiService.getChineseAlmanac()
