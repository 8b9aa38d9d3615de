package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.apiService

/** Suspending fetch for after-holiday. */
internal suspend fun fetchAfterHolidayCoroutine() = apiService.getAfterHoliday()
