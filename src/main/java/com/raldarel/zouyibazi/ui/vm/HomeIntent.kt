package com.raldarel.zouyibazi.ui.vm

/** What the home page asks of HomePageVM. */
sealed class HomeIntent

object LoadAfterHolidayIntent : HomeIntent()

object LoadChineseAlmanacIntent : HomeIntent()

object LoadCalendarIntent : HomeIntent()

object InitIntent : HomeIntent()
