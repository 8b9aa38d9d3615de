/*
 * Robolectric UI tests of the home tab. They cover scrolling driven by keyboard events, the
 * almanac and holiday data checked against the stub server's own responses, and the birth-input
 * form producing chart-route arguments. launchHome marks the app as installed and logged in, then
 * adds a bare bazi_hj_page destination with nullable string arguments. Pressing 下一步 then lands on
 * a destination whose arguments the tests read from the back stack, without drawing a chart. The
 * picker tests locate each dialog wheel by a row it currently shows and scroll it by index.
 */
package com.raldarel.zouyibazi.ui

import android.os.Bundle
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.test.core.app.ActivityScenario
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.Solar
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.waitForText
import com.raldarel.zouyibazi.ui.vm.PageStateEvent
import com.raldarel.zouyibazi.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each name becomes a {placeholder} in the route and a nullable string argument, so the
     * back-stack bundle holds every value as a string, or null when absent.
     */
    private val chartArgs = listOf("gender", "year", "month", "day", "hour", "minute", "zhen", "name", "province", "city", "baziwei", "county")

    /**
     * Plain HTTP to the stub server. The body is parsed as a JSON object; an error status makes
     * inputStream throw.
     */
    private fun server(path: String, method: String = "GET"): JsonObject {
        val c = URL(StubApiServer.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Logged in, past the privacy dialog, on the 首页 tab; the chart route (another job) is a bare destination here. */
    private fun launchHome(): ActivityScenario<MainActivity> {
        // The property is read only for its getter's effect; the value is unused.
        StubApiServer.url
        MMKVUtil.AppConfig.isFirstInstallApp = false
        MMKVUtil.User.isLogin = true
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The 下一步 button shows that the home form is on screen.
        compose.waitForText("下一步", substring = true)
        compose.runOnIdle {
            val nav = App.instance.navController!!
            // A ComposeNavigator destination with no content, added to the live graph so
            // navigation to the chart route resolves.
            val chart = nav.navigatorProvider.getNavigator(ComposeNavigator::class.java).createDestination()
            chart.route = "bazi_hj_page?" + chartArgs.joinToString("&") { "$it={$it}" }
            chartArgs.forEach { chart.addArgument(it, NavArgument.Builder().setType(NavType.StringType).setIsNullable(true).build()) }
            nav.graph.addDestination(chart)
        }
        return scenario
    }

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    // the wheel of a picker dialog that shows this row
    private fun wheel(row: String) = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(row)), useUnmergedTree = true)

    private fun chartArguments(): Bundle? = compose.runOnIdle {
        // Null unless a chart destination is on top, so a test can check that no navigation
        // happened.
        App.instance.navController!!.currentBackStackEntry!!.takeIf { it.destination.route!!.startsWith("bazi_hj_page") }?.arguments
    }

    // the page's vertical scroll, the one holding the birth input
    private fun pageScroll() = compose.onNode(hasAnyDescendant(hasText("请输入出生信息"))
            and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    /**
     * The scroll range's value() is the current offset in pixels.
     */
    private fun scrolled() = pageScroll().fetchSemanticsNode().config[SemanticsProperties.VerticalScrollAxisRange].value()

    // what the soft-keyboard listener reports to MainActivity: a positive height when it opens, a negative one when it closes
    private fun keyboard(scenario: ActivityScenario<MainActivity>, height: Int) {
        // Sends the event straight through MainActivity's globalVM, then waits until the page has
        // reacted.
        scenario.onActivity { it.globalVM.emitEffect(PageStateEvent(keyboardVisible = height)) }
        compose.waitForIdle()
    }

    @Test
    fun theKeyboardOpeningScrollsThePageDownTo120dp() {
        launchHome().use {
            keyboard(it, 600)
            // Opening the keyboard from the top scrolls to 120 dp, converted to pixels.
            assertEquals(SizeUtils.dp2px(120f).toFloat(), scrolled())
        }
    }

    @Test
    fun theKeyboardClosingLeavesThePageAndOpeningNeverScrollsItBackUp() {
        launchHome().use {
            keyboard(it, -600)
            assertEquals(0f, scrolled())
            pageScroll().performTouchInput { swipeUp() }
            compose.waitForIdle()
            val past = scrolled()
            // The swipe goes beyond 120 dp, so the next keyboard event could only move the page
            // back up.
            assertTrue(past > SizeUtils.dp2px(120f))
            keyboard(it, 600)
            // An unchanged offset shows the keyboard only scrolls down to 120 dp and never back
            // up.
            assertEquals(past, scrolled())
        }
    }

    @Test
    fun homeShowsTodaysShiChenFromTheServerWithTheCurrentOneAndTheComingHolidays() {
        launchHome().use {
            val almanac = server("api/chineseAlmanac")["data"].asJsonObject
            val key = listOf("zi", "chou", "yin", "mao", "chen", "si", "wu", "wei", "shen", "you", "xu", "hai")[
                Solar.fromCalendar(Calendar.getInstance()).lunar.timeZhiIndex]
            compose.waitForText(almanac[key + "2"].asString, substring = true)
            compose.onNodeWithText("当前时辰：${almanac[key + "0"].asString}时 ${almanac[key + "1"].asString}").assertExists()
            // Exactly one node reads 当前, so only one 时辰 is marked current.
            assertEquals(1, compose.onAllNodesWithText("当前").fetchSemanticsNodes().size)
            val holiday = server("api/holiday", "POST")["data"].asJsonArray[0].asJsonObject
            compose.onNodeWithText(holiday["name"].asString).assertExists()
            // [0] because more than one node may show the same count.
            compose.onAllNodesWithText("还有${holiday["days_remaining"].asInt}天")[0].assertExists()
            compose.onNodeWithText("今天").assertExists()
        }
    }

    @Test
    fun filledBirthInputAndNextOpenTheChartRouteWithThatData() {
        launchHome().use {
            // a name holding a character that a route's query reserves
            compose.onNodeWithText("请输入姓名").performScrollTo().performTextInput("张三&李四")
            click("女")
            click("紫微")
            click("请选择生辰")
            // Confirming without moving the wheels gives today's date, as the next wait checks.
            click("确定")
            val now = Calendar.getInstance()
            compose.waitForText("${now[Calendar.YEAR]}年${now[Calendar.MONTH] + 1}月${now[Calendar.DAY_OF_MONTH]}日", substring = true)
            click("下一步")
            val args = chartArguments()!!
            // Clicking 女 gives gender "1", and 紫微 gives baziwei "ziwei". The name arrives intact
            // despite the &, so the route value is encoded.
            assertEquals(listOf("1", "${now[Calendar.YEAR]}", "${now[Calendar.MONTH] + 1}", "${now[Calendar.DAY_OF_MONTH]}", "2", "张三&李四", "ziwei"),
                listOf("gender", "year", "month", "day", "zhen", "name", "baziwei").map { args.getString(it) })
        }
    }

    @Test
    fun aLunarBirthDateGoesToTheChartAsItsSolarDate() {
        launchHome().use {
            compose.onNodeWithText("请输入姓名").performScrollTo().performTextInput("李四")
            click("请选择生辰")
            click("农历")
            val lunar = Solar.fromCalendar(Calendar.getInstance()).lunar
            // a year back from 1990 that has today's lunar month and day (a leap month or a 30th may be missing)
            val year = (1990 downTo 1901).first { y -> (LunarMonth.fromYm(y, lunar.month)?.dayCount ?: 0) >= lunar.day }
            // The year wheel is found by today's lunar year row. The index year - 1900 takes row 0
            // to be 1900.
            wheel("${lunar.year}").performScrollToIndex(year - 1900)
            compose.waitForIdle()
            click("确定")
            // The expected solar date is the library's conversion of the chosen lunar date.
            val solar = Lunar.fromYmd(year, lunar.month, lunar.day).solar
            compose.waitForText("${solar.year}年${solar.month}月${solar.day}日", substring = true)
            click("下一步")
            val args = chartArguments()!!
            assertEquals(listOf("${solar.year}", "${solar.month}", "${solar.day}"), listOf("year", "month", "day").map { args.getString(it) })
        }
    }

    @Test
    fun trueSolarTimeNeedsARegionAndTheChosenRegionGoesToTheChart() {
        launchHome().use {
            compose.onNodeWithText("请输入姓名").performScrollTo().performTextInput("王五")
            click("请选择生辰")
            click("确定")
            // Turns true solar time on, which makes a region required.
            compose.onNode(isToggleable()).performScrollTo().performClick()
            click("下一步")
            compose.waitForIdle()
            assertEquals("真太阳时出生地区必选", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)?.text)
            // The refusal leaves the app on the home tab.
            assertEquals(null, chartArguments())

            // The region list is read from the app's own asset, so the expected names match what
            // the wheels show.
            val provinces = JsonParser.parseString(File("src/main/assets/pcacode.json").readText()).asJsonArray
            // 广东省's 17th city and its 31st district, then 海南省 (5 cities): the city wheel settles on its last row,
            // the district wheel on that city's first, and confirm gives the rows the wheels show
            val province = provinces[20].asJsonObject
            val city = province["children"].asJsonArray[4].asJsonObject
            val county = city["children"].asJsonArray[0].asJsonObject["name"].asString
            click("点击选区")
            // Each wheel is found by the row it shows at that moment, so each lookup relies on the
            // row the earlier scroll left behind.
            wheel("北京市").performScrollToIndex(18)
            compose.waitForIdle()
            wheel("广州市").performScrollToIndex(16)
            compose.waitForIdle()
            wheel("东城街道").performScrollToIndex(30)
            compose.waitForIdle()
            wheel("广东省").performScrollToIndex(20)
            compose.waitForIdle()
            click("确定")
            // The chosen region is shown with two spaces between its names.
            compose.waitForText("${province["name"].asString}  ${city["name"].asString}  $county", substring = true)
            click("下一步")
            val args = chartArguments()!!
            // zhen is "1" here, unlike "2" with true solar time off in the other tests.
            assertEquals(listOf("1", province["name"].asString, city["name"].asString, county),
                listOf("zhen", "province", "city", "county").map { args.getString(it) })
        }
    }
}
