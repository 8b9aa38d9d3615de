/*
 * Holds the home page state: old-calendar days with the selected day and its item, shiChen
 * choices, the old and new SelectCalendar1920 selections, the pcode, ccode and vcode indexes, and
 * the shown birthday, address and name. It mixes plain vals, var fields changed in place and
 * Compose MutableState holders (selectType, selectGender, shiChenSItem). Only the holders notify
 * Compose when set; a var change is not observed by itself, so it shows only when something else
 * triggers recomposition.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.entries.AfterHolidayItem
import com.raldarel.zouyibazi.entries.AllPCVBeanItem
import com.raldarel.zouyibazi.entries.OldCalendar
import com.raldarel.zouyibazi.entries.SelectCalendar1920
import com.raldarel.zouyibazi.entries.ShiChenItem

data class HomePageState(
    val oldCalendar: List<OldCalendar>,
    val currentSelectedDay: Int,
    val currentSelectedDayofItem: OldCalendar,
    val selectType: MutableState<String>,
    val selectGender: MutableIntState,
    val shichenList: List<ShiChenItem>,
    val afterHoliday: List<AfterHolidayItem>,
    val shiChenSItem: MutableState<ShiChenItem?>,
    val selectCalendar1920Old: SelectCalendar1920,
    val selectCalendar1920New: SelectCalendar1920,
    val allPcvList: List<AllPCVBeanItem>,
    var useNongGongli: Int,
    val showBirthday: String,
    val showAddress: String,
    var showName: String,
    var backreload: Boolean,
    var firstScrollToDay: Boolean,
    var pcodeIndex: Int,
    var ccodeIndex: Int,
    var vcodeIndex: Int,
    val showHomeUI: String
)
