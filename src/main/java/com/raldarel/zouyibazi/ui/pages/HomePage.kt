/*
 * Builds the home page from HomePageVM state: a date strip, the current 时辰 with the whole day's
 * list, coming holidays and a birth-info form. The form keeps its own remembered copies of name,
 * gender, chart type and 真太阳时, seeded from the VM when first composed, and each control hands both
 * the local state and the VM to a small action object. Two local flags put full-screen bottom
 * sheets over the page, one for the birth date and one for the place. 下一步 passes the VM and the
 * nav controller to HomeNextClickAction.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.Calendar1900to2100
import com.raldarel.zouyibazi.entries.OldCalendar
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import java.util.Calendar

/** 首页: date strip, today's 时辰, coming holidays and the birth input that opens the chart. */
@Composable
fun HomePage(nav: NavHostController, globalVM: GlobalVM, vm: HomePageVM = hiltViewModel()) {
    // collectAsState makes the page recompose on each emission of the VM's state flow; vmui.value
    // feeds the display, while vm.state.value is read directly where only a one-time seed is
    // needed.
    val vmui = vm.state.collectAsState()
    // Keyed on Unit, so the init coroutine runs once when the page enters composition, not on each
    // recomposition; the action object is invoked with the effect's own scope.
    LaunchedEffect(Unit) { HomePageInitCoroutine(vm)(this) }
    // When the keyboard opens, the page scrolls down so the birth input stays in view.
    val scroll = rememberScrollState()
    // Also keyed on Unit: the collection starts once and is cancelled when the page leaves
    // composition.
    LaunchedEffect(Unit) { collectScrollFlowCoroutine(globalVM, scroll, this) }
    // These states are seeded only on first composition; later changes to the VM state do not flow
    // back into them.
    val name = remember { mutableStateOf(vm.state.value.showName) }
    // Only the current int of the VM's gender state is copied, so this is a separate state; 0 is
    // drawn as 男 and 1 as 女 below.
    val selectGender = remember { mutableIntStateOf(vm.state.value.selectGender.intValue) }
    val selectType = remember { mutableStateOf(vm.state.value.selectType.value) }
    val zhen = remember { mutableStateOf(vm.state.value.selectCalendar1920New.iszhen) }
    // Setting either flag to true adds its sheet over the page; the matching dismiss or hide
    // action is given the same flag.
    val timeDialog = remember { mutableStateOf(false) }
    val cityDialog = remember { mutableStateOf(false) }
    val gold = colorResource(R.color.yellow_D4AF37)
    Box(Modifier.fillMaxSize()) {
        // verticalScroll uses the same state that the keyboard flow drives; the horizontal padding
        // comes after it, so it sits inside the scrolled content.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scroll)
                .padding(horizontal = 12.dp)
        ) {
            DateComposables(vm)
            Text("今日时辰", fontSize = 16.sp, color = colorResource(R.color.black_1E2A3A), modifier = Modifier.padding(top = 10.dp))
            // The whole current-时辰 block is skipped while shiChenSItem holds null.
            vmui.value.shiChenSItem.value?.let {
                Text("当前时辰：${it.info0}时 ${it.info1}", fontSize = 14.sp, color = gold)
                Text("${it.info2}", fontSize = 12.sp, color = colorResource(R.color.gray_8e))
                Text("${it.info3}", fontSize = 12.sp, color = colorResource(R.color.gray_8e))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // All 时辰 entries share one row spaced edge to edge; an entry with select set gets
                // gold text and a 当前 label.
                vmui.value.shichenList.forEach {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("${it.info0}", fontSize = 13.sp, color = if (it.select) gold else colorResource(R.color.black_1E2A3A))
                        Text("${it.info1}", fontSize = 11.sp, color = colorResource(R.color.gray_8e))
                        if (it.select) Text("当前", fontSize = 9.sp, color = gold)
                    }
                }
            }
            Text("近期节假日", fontSize = 16.sp, color = colorResource(R.color.black_1E2A3A), modifier = Modifier.padding(top = 10.dp))
            // Per holiday row, the name takes all width left over by weight, then the date and the
            // remaining days follow.
            vmui.value.afterHoliday.forEach {
                Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
                    Text(it.name, fontSize = 13.sp, modifier = Modifier.weight(1f))
                    Text(it.date, fontSize = 12.sp, color = colorResource(R.color.gray_8e))
                    Text("还有${it.days_remaining}天", fontSize = 12.sp, color = gold, modifier = Modifier.padding(start = 8.dp))
                }
            }
            Text("请输入出生信息", fontSize = 16.sp, color = colorResource(R.color.black_1E2A3A), modifier = Modifier.padding(top = 10.dp))
            OutlinedTextField(
                value = name.value,
                onValueChange = NameChangeHandler(name, vm),
                placeholder = { Text("请输入姓名") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Gender is matched as 0 for 男 and 1 for 女; chart type is matched on the strings
                // "bazi" and "ziwei".
                Choice("男", selectGender.intValue == 0, ResetGenderSelection(selectGender, vm))
                Choice("女", selectGender.intValue == 1, SelectGenderOneAction(selectGender, vm))
                Spacer(Modifier.width(24.dp))
                Choice("八字", selectType.value == "bazi", SelectBaziType(selectType, vm))
                Choice("紫微", selectType.value == "ziwei", SelectZiweiAction(selectType, vm))
            }
            // Shows the VM's formatted birthday and address text; a tap only raises the matching
            // dialog flag.
            Text(vmui.value.showBirthday, modifier = Modifier.fillMaxWidth().clickable { timeDialog.value = true }.padding(vertical = 10.dp))
            Text(vmui.value.showAddress, modifier = Modifier.fillMaxWidth().clickable { cityDialog.value = true }.padding(vertical = 10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("真太阳时", modifier = Modifier.weight(1f))
                // A new ToggleZhenAction is built on each change, and the checked value passed by
                // Switch is not used.
                Switch(checked = zhen.value, onCheckedChange = { ToggleZhenAction(zhen, vm)() })
            }
            Button(
                onClick = HomeNextClickAction(vm, nav),
                colors = ButtonDefaults.buttonColors(containerColor = gold),
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)
            ) { Text("下一步") }
        }
        // State remembered inside this block is dropped when the flag turns false, so each opening
        // seeds the pickers again from the VM and today's date.
        if (timeDialog.value) {
            val newCalendar = vm.state.value.selectCalendar1920New
            // Today's lunar date, from Solar.fromCalendar of the current time, seeds the three
            // lunar picker states.
            val lunar = remember { Solar.fromCalendar(Calendar.getInstance()).lunar }
            val gongnongli = remember { mutableIntStateOf(vm.state.value.useNongGongli) }
            // Hour labels are zero-padded to two digits, e.g. 7 gives "07", 23 gives "23".
            val hours = (0..23).map { "%02d".format(it) }
            BottomSheet(DismissTimeDialogAction(timeDialog)) {
                // The solar columns start at the VM's selected year, month, day and hour strings
                // turned to ints; the lunar ones at today. The solar list holds years 1900 to
                // 2100, months 1 to 12 and an empty day list; the lunar list holds the same years,
                // no months, and the 28 entries of LunarUtil.DAY at indices 1 through 28.
                DatePickerDialogContent(
                    gongnongli, DismissTimeDialogAction(timeDialog), vm, DismissTimeDialogAction(timeDialog),
                    remember { mutableIntStateOf(newCalendar.yearS.toInt()) },
                    remember { mutableIntStateOf(newCalendar.monthS.toInt()) },
                    remember { mutableIntStateOf(newCalendar.dayS.toInt()) },
                    remember { mutableIntStateOf(newCalendar.hourS.toInt()) },
                    remember { mutableIntStateOf(lunar.year) },
                    remember { mutableIntStateOf(lunar.month) },
                    remember { mutableIntStateOf(lunar.day) },
                    Calendar1900to2100((1900..2100).map { "$it" }, (1..12).map { "$it" }, listOf(), hours),
                    Calendar.getInstance(),
                    Calendar1900to2100((1900..2100).map { "$it" }, listOf(), LunarUtil.DAY.slice(1..28), hours),
                )
            }
        }
        // Like the date sheet, these three indices are seeded from the VM each time the sheet
        // opens, since closing it drops them.
        if (cityDialog.value) {
            val pcode = remember { mutableIntStateOf(vm.state.value.pcodeIndex) }
            val ccode = remember { mutableIntStateOf(vm.state.value.ccodeIndex) }
            val vcode = remember { mutableIntStateOf(vm.state.value.vcodeIndex) }
            BottomSheet(HideCityDialogAction(cityDialog)) {
                // ConfirmAreaSelectionAction receives the full province-city-county list, the
                // three chosen indices and a hide action for the same flag.
                CityDialogContent(
                    HideCityDialogAction(cityDialog), vm, vmui.value.allPcvList, pcode, ccode, vcode,
                    ConfirmAreaSelectionAction(vm, vmui.value.allPcvList, pcode, ccode, vcode, HideCityDialogAction(cityDialog))
                )
            }
        }
    }
}

/** The date strip: one CalendarItem a day, scrolled to the selected day once the days are loaded. */
@Composable
fun DateComposables(vm: HomePageVM) {
    val vmui = vm.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val topSmallDateScrollState = rememberLazyListState()
    // Keyed on the day list's size, so the scroll runs when the list grows, e.g. from 0 to the
    // loaded days, but not when only the selected day changes.
    LaunchedEffect(vmui.value.oldCalendar.size) { ScrollToTopSmallDateCoroutine(topSmallDateScrollState, vmui)(this) }
    // The row builder gets the coroutine scope and the list state so an item click can scroll the
    // strip.
    LazyRow(state = topSmallDateScrollState, content = HomeDateRowBuilder(vm, vmui, coroutineScope, topSmallDateScrollState))
}

/** One day of the date strip: weekday, day of month, and 今天 or the lunar day. */
@Composable
fun CalendarItem(calendar: OldCalendar, isSelect: Boolean, onClick: () -> Unit) {
    Column(
        Modifier
            .width(48.dp)
            .background(if (isSelect) colorResource(R.color.yellow_D4AF37) else Color.Transparent, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // White text on the gold background when selected, dark text otherwise.
        val color = if (isSelect) colorResource(R.color.white) else colorResource(R.color.black_1E2A3A)
        Text("周${calendar.weekShort}", fontSize = 11.sp, color = color)
        Text("${calendar.day}", fontSize = 16.sp, color = color)
        // 今天 takes the place of the lunar day on the current date.
        Text(if (calendar.isToday) "今天" else calendar.jiuli_day, fontSize = 11.sp, color = color)
    }
}

/**
 * Selectable pill: white text on gold when selected, gray text on light gray otherwise. The 4dp
 * outer padding comes before the background and the click area, so it stays outside both; the
 * inner padding is inside them.
 */
@Composable
private fun Choice(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        color = if (selected) colorResource(R.color.white) else colorResource(R.color.gray_8e),
        modifier = Modifier
            .padding(4.dp)
            .background(if (selected) colorResource(R.color.yellow_D4AF37) else colorResource(R.color.gray_f0), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 4.dp)
    )
}

/**
 * Full-screen backdrop at half-opaque black that calls onDismiss when tapped, with content pinned
 * to the bottom centre.
 */
@Composable
private fun BottomSheet(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(Modifier.clickable(enabled = false) {}) { content() }
    }
}
