/*
 * Holds the home page state and fills it from three sources: cached JSON in
 * MMKVUtil.HomeDataCache, requests started through launchRequest, and JSON assets bundled with the
 * app. The initial state is built from placeholders (twelve two-hour periods, three holiday items
 * and default prompts), so the page can draw before anything loads. InitIntent runs the holiday,
 * almanac and calendar loaders in that order and then parses the region list, while each other
 * intent runs one loader. Every change goes through updateState with a small object built around
 * this view model. The calendar and region lists are parsed only while the state still holds an
 * empty list.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.AfterHolidayItem
import com.raldarel.zouyibazi.entries.AllPCVBeanItem
import com.raldarel.zouyibazi.entries.OldCalendar
import com.raldarel.zouyibazi.entries.SelectCalendar1920
import com.raldarel.zouyibazi.entries.ShiChenBean
import com.raldarel.zouyibazi.entries.ShiChenItem
import com.raldarel.zouyibazi.util.MMKVUtil
import com.nlf.calendar.Solar
import com.raldarel.zouyibazi.ext.launchRequest
import com.raldarel.zouyibazi.util.ToastUtils
import java.io.InputStreamReader
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * 首页ViewModel
 *
 */
class HomePageVM : BaseViewModel<HomePageState, HomeIntent, Any>() {
    // Codes of the last confirmed province, city and district (CityDialogContent)
    var pcodetmp = ""
    var ccodetmp = ""
    var vcodetmp = ""

    override fun initialState(): HomePageState {
        // Twelve placeholders, one for each two-hour period, running from 23:00 round to 22:59.
        // The first entry is also the initial shiChenSItem, so the selection and the list start
        // out holding the same object.
        val todayShiChen = arrayListOf(
            ShiChenItem(
                "子",
                "吉",
                "丙子时 23:00 - 00:59 未知 未知",
                "喜神未知 财神未知 福神未知", null, null, false
            ),
            ShiChenItem("丑", "吉", "丁丑时 01:00 - 02:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("寅", "吉", "戊寅时 03:00 - 04:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("卯", "吉", "己卯时 05:00 - 06:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("辰", "吉", "庚辰时 07:00 - 08:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("巳", "吉", "辛巳时 09:00 - 10:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("午", "吉", "壬午时 11:00 - 12:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("未", "吉", "癸未时 13:00 - 14:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("申", "吉", "甲申时 15:00 - 16:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("酉", "吉", "乙酉时 17:00 - 18:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("戌", "吉", "丙戌时 19:00 - 20:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
            ShiChenItem("亥", "吉", "丁亥时 21:00 - 22:59 未知 未知", "喜神未知 财神未知 福神未知", null, null, false),
        )
        // showHomeUI falls back to "1" when the stored config is null; it is read only here, so
        // a later change is seen when a new VM is built.
        return HomePageState(
            oldCalendar = arrayListOf(),
            currentSelectedDay = 0,
            currentSelectedDayofItem = OldCalendar(),
            selectType = mutableStateOf("bazi"),
            selectGender = mutableIntStateOf(0),
            shichenList = todayShiChen,
            afterHoliday = arrayListOf<AfterHolidayItem>().apply {
                // Three identical items give the holiday area three slots until the cached or
                // fetched list replaces them.
                repeat(3) {
                    add(
                        AfterHolidayItem(
                            "",
                            0,
                            "距离下一个节假日"
                        )
                    )
                }
            },
            shiChenSItem = mutableStateOf(todayShiChen[0]),
            selectCalendar1920Old = SelectCalendar1920(),
            selectCalendar1920New = SelectCalendar1920(),
            allPcvList = mutableListOf<AllPCVBeanItem>(),
            useNongGongli = 1,
            showBirthday = "请选择生辰",
            showAddress = "点击选区",
            showName = "",
            // true so the page's first HomePageInitCoroutine loads the data
            backreload = true,
            firstScrollToDay = true,
            pcodeIndex = 0,
            ccodeIndex = 0,
            vcodeIndex = 0,
            showHomeUI = MMKVUtil.AppConfig.showHomeUI ?: "1",
        )
    }

    override fun handleIntent(intent: HomeIntent) {
        when (intent) {
            LoadAfterHolidayIntent -> loadAfterHoliday()
            LoadChineseAlmanacIntent -> loadChineseAlmanac()
            LoadCalendarIntent -> loadCalendar()
            // Cached holiday and almanac data are applied inside this call, before each of those
            // loaders starts its request.
            InitIntent -> {
                loadAfterHoliday()
                loadChineseAlmanac()
                loadCalendar()
                // pcacode.json is read only when the list is empty, so a repeated InitIntent does
                // not parse the asset again once the list has been filled.
                if (state.value.allPcvList.isEmpty()) {
                    // The asset is opened through the AssetManager of the current top activity,
                    // and the use block below closes the stream.
                    val pcaFile = ActivityUtils.getTopActivity().assets.open("pcacode.json")
                    val allPcvList =
                        InputStreamReader(pcaFile).use {
                            // getListType supplies the generic list type, so Gson builds
                            // AllPCVBeanItem objects instead of plain maps.
                            GsonUtils.fromJson<MutableList<AllPCVBeanItem>>(it, GsonUtils.getListType(AllPCVBeanItem::class.java))
                        }
                    updateState(HomeRegionListUpdater(this, allPcvList))
                }
            }

        }
    }

    fun loadAfterHoliday() {
        val cachedJson = MMKVUtil.HomeDataCache.afterHoliday
        // With no cached JSON, nothing is applied here and the list keeps what it already held,
        // such as the placeholders.
        if (ToastUtils.isNotEmpty(cachedJson)) {
            val beansRes = GsonUtils.fromJson<MutableList<AfterHolidayItem>>(
                cachedJson,
                GsonUtils.getListType(AfterHolidayItem::class.java)
            )
            updateState(HomeAfterHolidayListSetter(this, beansRes))
        }
        // The request starts whether or not the cache was applied. Its result goes to
        // HomeAfterHolidayResultHandler, and the third argument is an empty block.
        launchRequest(
            { fetchAfterHolidayCoroutine() },
            { result -> HomeAfterHolidayResultHandler(this@HomePageVM)(result) },
            { }
        )
    }


    fun loadChineseAlmanac() {
        val cachedJson = MMKVUtil.HomeDataCache.chineseAlmanac
        if (ToastUtils.isNotEmpty(cachedJson)) {
            val bean = GsonUtils.fromJson(cachedJson, ShiChenBean::class.java)!!
            updateState(HomeShiChenState(bean, this))
        }
        // The cached almanac is shown first; the request always runs, so a cached day is refreshed.
        launchRequest(
            { fetchAlmanacCoroutine() },
            { result -> CacheChineseAlmanacState(this@HomePageVM)(result) },
            { }
        )

    }

    fun loadCalendar() {
        // Parsing happens only while the state's list is empty, so later LoadCalendarIntent calls
        // keep the first list and its isToday mark, even after midnight.
        if (state.value.oldCalendar.isEmpty()) {
            val calendarFile = ActivityUtils.getTopActivity().assets.open("calendar.json")
            // The Ref holders let the forEachIndexed lambda record today's entry and index. IntRef
            // starts at 0, so when no entry matches today the index stays 0 and todayCalendar
            // stays an empty OldCalendar.
            val todayCalendar = Ref.ObjectRef<Any?>().apply { element = OldCalendar() }
            val selectedCalendarIndex = Ref.IntRef()
            val list: MutableList<OldCalendar>? =
                InputStreamReader(calendarFile).use {
                    GsonUtils.fromJson(it, GsonUtils.getListType(OldCalendar::class.java))
                }
            list!!.run {
                val now = Calendar.getInstance()
                val year = now.get(Calendar.YEAR) // 年
                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 for the comparison with
                // OldCalendar.month.
                val month: Int = now.get(Calendar.MONTH) + 1
                // 月
                val day = now.get(Calendar.DAY_OF_MONTH)// 日
                // Every matching entry is marked isToday, but the index and todayCalendar keep
                // only the last match.
                list.forEachIndexed { index, oldCalendar ->
                    if (oldCalendar.day == day && month == oldCalendar.month && oldCalendar.year == year) {
                        selectedCalendarIndex.element = index
                        oldCalendar.isToday = true
                        todayCalendar.element = oldCalendar
                    }
                }
                val hh = now.get(Calendar.HOUR_OF_DAY)
                // Day and hour are padded to two digits but the month is not: month 3, day 5 at
                // hour 9 give "3", "05" and "09".
                val solarSelection = SelectCalendar1920(
                    year.toString(),
                    month.toString(),
                    if (day >= 10) day.toString() else "0$day",
                    if (hh >= 10) hh.toString() else "0$hh",
                )

                // Year, month and day come from the lunar date, with the month as its Chinese name;
                // the hour reuses the solar value above.
                val lunar = Solar.fromYmd(year, month, day).lunar
                val lunarSelection = SelectCalendar1920(
                    lunar.year.toString(),
                    lunar.monthInChinese,
                    lunar.day.toString(),
                    if (hh >= 10) hh.toString() else "0$hh",
                )

                // selectCalendar1920Old takes the lunar values and selectCalendar1920New the solar ones.
                updateState(HomeCalendarUpdate(this@HomePageVM, list, selectedCalendarIndex, todayCalendar, lunarSelection, solarSelection))

            }
        }
    }


}
