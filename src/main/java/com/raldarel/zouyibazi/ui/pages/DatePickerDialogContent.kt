/*
 * Renders the content of a date and hour picker that works in either the solar or the lunar
 * calendar. The gongnongli state picks the mode: 1 shows the solar wheels, and any other value
 * shows the lunar ones. A header row holds cancel, a two-part calendar toggle and confirm. Below
 * it sit a label row and four wheel pickers for year, month, day and hour. Each wheel takes its
 * start position from a MutableIntState owned by the caller and writes back through its
 * onScrollFinished handler, so the dialog recomposes as those values change. Solar and lunar dates
 * keep separate year, month and day states but share one hour state.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.Calendar1900to2100
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import com.raldarel.zouyibazi.ui.widget.wheelpicker.WheelPickerDefaults
import com.raldarel.zouyibazi.ui.widget.wheelpicker.WheelTextPicker
import com.raldarel.zouyibazi.ui.widget.SetNewDay
import com.raldarel.zouyibazi.ui.widget.SetNewHour
import com.raldarel.zouyibazi.ui.widget.SetNewMonth
import com.raldarel.zouyibazi.ui.widget.SetNewYear
import com.raldarel.zouyibazi.ui.widget.SetOldDay
import com.raldarel.zouyibazi.ui.widget.SetOldHour
import com.raldarel.zouyibazi.ui.widget.SetOldMonth
import com.raldarel.zouyibazi.ui.widget.SetOldYear
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import java.util.Calendar
import kotlin.math.abs

/**
 * Holds no selection state of its own. Every value lives in the MutableIntState holders passed in,
 * which the caller must create and keep alive. gonglishuju and nonglishuju supply the label lists
 * for the solar and lunar wheels.
 */
@Composable
fun DatePickerDialogContent(
    gongnongli: MutableIntState,
    onDismiss: () -> Unit,
    vm: HomePageVM,
    onConfirm: () -> Unit,
    currentSelectYearNew: MutableIntState,
    currentSelectMonthNew: MutableIntState,
    currentSelectDayNew: MutableIntState,
    currentSelectHourTY: MutableIntState,
    currentSelectYearOld: MutableIntState,
    currentSelectMonthOld: MutableIntState,
    currentSelectDayOld: MutableIntState,
    gonglishuju: Calendar1900to2100,
    curCalendar: Calendar,
    nonglishuju: Calendar1900to2100,
) {
    // Fixed 360 by 290 dp panel with the top corners rounded by 20 dp and the bottom corners left
    // square.
    Column(
        modifier = Modifier
            .width(360.dp)
            .height(290.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp),
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The two weight(1f) spacers around the 146 dp toggle split the leftover width evenly.
        // Cancel and confirm are both 72 dp wide, so the toggle ends up centred in the header.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(64.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The cancel hit area is 72 dp wide and as tall as the 64 dp header, and its click
            // goes through DismissCallback wrapping onDismiss.
            Box(
                modifier = Modifier
                    .width(72.dp)
                    .fillMaxHeight()
                    .clickable(onClick = DismissCallback(onDismiss)),
                contentAlignment = Alignment.Center
            ) {
                // The grey cancel label contrasts with the yellow confirm label on the opposite
                // side.
                Text(
                    text = "取消",
                    fontSize = 16.sp,
                    color = colorResource(R.color.gray_a9),
                    fontWeight = FontWeight.Medium
                )
            }
            Box(
                modifier = Modifier
                    .weight(1f)
            )
            // Fixed 146 by 32 dp toggle. The 16 dp corner radius is half the 32 dp height, so the
            // outline and each highlighted half are fully pill-shaped.
            Box(
                modifier = Modifier
                    .size(146.dp, 32.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Box stacks its children, so this bordered outline is drawn first and the two 73
                // dp halves are layered over it. 73 + 73 matches the 146 dp outer width.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.gray_d6),
                            shape = RoundedCornerShape(16.dp)
                        )
                )
                // The left half is filled yellow only when gongnongli is 1 and is transparent
                // otherwise, which gives the selected-pill look of a segmented control.
                Box(
                    modifier = Modifier
                        .size(73.dp, 32.dp)
                        .background(
                            color = if (gongnongli.value == 1) colorResource(R.color.yellow_D4AF37) else Color.Transparent,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clickable(onClick = SelectGongNongLiAction(gongnongli, vm)),
                    contentAlignment = Alignment.Center
                ) {
                    // The label turns white on the yellow fill when solar is selected and grey
                    // otherwise.
                    Text(
                        text = "公历",
                        fontSize = 14.sp,
                        color = if (gongnongli.value == 1) colorResource(R.color.white) else colorResource(R.color.gray_8e)
                    )
                }
                // Inside the same Box, the 73 dp start padding pushes this half past the left one.
                // Its fill is yellow only when gongnongli is exactly 2.
                Box(
                    modifier = Modifier
                        .padding(start = 73.dp)
                        .size(73.dp, 32.dp)
                        .background(
                            color = if (gongnongli.value == 2) colorResource(R.color.yellow_D4AF37) else Color.Transparent,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .clickable(onClick = SetGongnongliTwoAction(gongnongli, vm)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "农历",
                        fontSize = 14.sp,
                        color = if (gongnongli.value == 1) colorResource(R.color.gray_8e) else colorResource(R.color.white)
                    )
                }
            }
            Box(
                modifier = Modifier
                    .weight(1f)
            )
            // Confirm hands the mode, all seven date and hour state holders and onConfirm to
            // CalendarConfirmAction. Both calendars' selections therefore reach that handler
            // together, and onConfirm is not called directly from this composable.
            Box(
                modifier = Modifier
                    .width(72.dp)
                    .fillMaxHeight()
                    .clickable(onClick = CalendarConfirmAction(gongnongli, vm, currentSelectYearNew, currentSelectMonthNew, currentSelectDayNew, currentSelectHourTY, currentSelectYearOld, currentSelectMonthOld, currentSelectDayOld, onConfirm)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "确定",
                    fontSize = 16.sp,
                    color = colorResource(R.color.yellow_D4AF37),
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // Hairline divider, 0.5 dp tall and inset 20 dp on each side, separating the header from
        // the pickers.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .height(0.5.dp)
                .fillMaxWidth()
                .background(color = colorResource(R.color.gray_f0))
        )
        // The labels use the same 10 dp horizontal padding and the same equal weights as the wheel
        // rows below, so each label sits over its wheel.
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(42.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // One of four weight(1f) labels. Each takes a quarter of the row, in the same year,
            // month, day and hour order as the wheels.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = "年",
                fontSize = 18.sp,
                color = colorResource(R.color.gray_8e),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = "月",
                fontSize = 18.sp,
                color = colorResource(R.color.gray_8e),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = "日",
                fontSize = 18.sp,
                color = colorResource(R.color.gray_8e),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .weight(1f),
                text = "时",
                fontSize = 18.sp,
                color = colorResource(R.color.gray_8e),
                textAlign = TextAlign.Center
            )
        }
        // Only the active branch is composed. Switching modes therefore rebuilds the wheels from
        // the current values of that calendar's states.
        if (gongnongli.value == 1) {
            // The four solar wheels share weight 1f, each showing five rows, and each reads and
            // writes the New states plus the shared hour state.
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The start index is the year minus 1900, so yearList must begin at 1900. For
                // example, 1990 maps to index 90.
                WheelTextPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    startIndex = currentSelectYearNew.value - 1900,
                    size = DpSize(128.dp, 176.dp),
                    texts = gonglishuju.yearList,
                    rowCount = 5,
                    color = colorResource(R.color.black_1E2A3A),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                        color = colorResource(R.color.gray_fa),
                        border = null
                    ),
                    onScrollFinished = SetNewYear(currentSelectYearNew)
                )
                // The month state is 1-based, so index = month - 1: March (3) opens at index 2.
                // gonglishuju.monthList must therefore start with January.
                WheelTextPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    startIndex = currentSelectMonthNew.value - 1,
                    size = DpSize(128.dp, 176.dp),
                    texts = gonglishuju.monthList,
                    rowCount = 5,
                    color = colorResource(R.color.black_1E2A3A),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        shape = RoundedCornerShape(0.dp),
                        color = colorResource(R.color.gray_fa),
                        border = null
                    ),
                    onScrollFinished = SetNewMonth(currentSelectMonthNew)
                )
                // The day list is rebuilt from SolarUtil whenever a recomposition reads new year
                // or month values. For 2024 and month 2 it yields "1" through "29"; for 2023 and
                // month 2 it yields "1" through "28". The start index is day - 1, so day 15 opens
                // at index 14.
                WheelTextPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    startIndex = currentSelectDayNew.value - 1,
                    size = DpSize(128.dp, 176.dp),
                    texts = (1..SolarUtil.getDaysOfMonth(currentSelectYearNew.value, currentSelectMonthNew.value)).map { i -> i.toString() },
                    rowCount = 5,
                    color = colorResource(R.color.black_1E2A3A),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        shape = RoundedCornerShape(0.dp),
                        color = colorResource(R.color.gray_fa),
                        border = null
                    ),
                    onScrollFinished = SetNewDay(currentSelectYearNew, currentSelectMonthNew, currentSelectDayNew)
                )
                // The start index is the selected hour (0–23), so the hour list is ordered by hour
                // of day.
                WheelTextPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    startIndex = currentSelectHourTY.intValue,
                    size = DpSize(128.dp, 176.dp),
                    texts = gonglishuju.hourList,
                    rowCount = 5,
                    color = colorResource(R.color.black_1E2A3A),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        shape = RoundedCornerShape(0.dp),
                        color = colorResource(R.color.gray_fa),
                        border = null
                    ),
                    onScrollFinished = SetNewHour(currentSelectHourTY)
                )
            }
        } else {
            // The lunar wheels use the same layout, but year, month and day come from the separate
            // Old states. The hour wheel reuses currentSelectHourTY, so the chosen hour carries
            // over when the mode is switched.
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The lunar year wheel uses the same 1900 offset as the solar one, so
                // nonglishuju.yearList must also start at 1900.
                WheelTextPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    startIndex = currentSelectYearOld.value - 1900,
                    size = DpSize(128.dp, 176.dp),
                    texts = nonglishuju.yearList,
                    rowCount = 5,
                    color = colorResource(R.color.black_1E2A3A),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                        color = colorResource(R.color.gray_fa),
                        border = null
                    ),
                    onScrollFinished = SetOldYear(currentSelectYearOld)
                )
                // A negative lunar month marks a leap month. For a leap month, abs() gives the
                // slot right after its regular month: with a leap fourth month, month 4 sits at
                // index 3, -4 maps to index 4 and month 5 to index 5. Months before it use value - 1.
                WheelTextPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    startIndex =
                        if (currentSelectMonthOld.value < 0 || LunarYear.fromYear(currentSelectYearOld.value).leapMonth in 1 until currentSelectMonthOld.value) abs(currentSelectMonthOld.value) else currentSelectMonthOld.value - 1,
                    size = DpSize(128.dp, 176.dp),
                    texts = LunarYear.fromYear(currentSelectYearOld.value).getMonthsInYear().fold(mutableListOf<String>()) { acc, it -> acc.add(
                        (if (it.isLeap()) "闰" else "") + LunarUtil.MONTH[abs(it.getMonth())]); acc },
                    rowCount = 5,
                    color = colorResource(R.color.black_1E2A3A),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        shape = RoundedCornerShape(0.dp),
                        color = colorResource(R.color.gray_fa),
                        border = null
                    ),
                    onScrollFinished = SetOldMonth(currentSelectYearOld, currentSelectMonthOld)
                )
                // Lunar days are 1-based like solar ones, so day 15 opens at index 14. The list
                // length follows the month's dayCount, which is looked up from the selected year
                // and month, negative leap-month values included.
                WheelTextPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    startIndex = currentSelectDayOld.value - 1,
                    size = DpSize(128.dp, 176.dp),
                    texts =
                        LunarMonth.fromYm(currentSelectYearOld.value, currentSelectMonthOld.value)?.dayCount
                            .let { dayCount ->
                                val resultList = mutableListOf<String>()
                                // Only the 29th and 30th labels are appended below. For index day
                                // - 1 to line up, dayList must hold the labels for days 1 through
                                // 28 in order.
                                resultList.addAll(nonglishuju.dayList)
                                // dayCount comes through a safe call on LunarMonth.fromYm, but the
                                // following let is a plain call. A null month therefore arrives
                                // here as null, matches neither branch and leaves only the base
                                // days.
                                if (dayCount == 29) {
                                    resultList.add(
                                        "廿九"
                                    )
                                } else if (dayCount == 30) {
                                    // A 30-day month gets both the 29th and 30th labels. With a
                                    // 28-entry base list, that makes 30 entries, one per day.
                                    resultList.add(
                                        "廿九"
                                    )
                                    resultList.add(
                                        "三十"
                                    )
                                }
                                // let returns this list, so it becomes the texts of the lunar day
                                // wheel.
                                resultList
                            },
                    rowCount = 5,
                    color = colorResource(R.color.black_1E2A3A),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        shape = RoundedCornerShape(0.dp),
                        color = colorResource(R.color.gray_fa),
                        border = null
                    ),
                    onScrollFinished = SetOldDay(currentSelectDayOld)
                )
                // The start index is the selected hour (0–23), as on the solar side, so the lunar
                // hour list needs the same ordering.
                WheelTextPicker(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f),
                    startIndex = currentSelectHourTY.intValue,
                    size = DpSize(128.dp, 176.dp),
                    texts = nonglishuju.hourList,
                    rowCount = 5,
                    color = colorResource(R.color.black_1E2A3A),
                    selectorProperties = WheelPickerDefaults.selectorProperties(
                        shape = RoundedCornerShape(0.dp),
                        color = colorResource(R.color.gray_fa),
                        border = null
                    ),
                    onScrollFinished = SetOldHour(currentSelectHourTY)
                )
            }
        }
    }
}
