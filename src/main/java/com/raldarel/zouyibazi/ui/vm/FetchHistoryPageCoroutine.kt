package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/** Suspending fetch for one page of history. */
internal suspend fun fetchHistoryPageCoroutine(page: Int) = apiService.getHistory(page)
