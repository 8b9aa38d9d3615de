package com.raldarel.zouyibazi.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.nlf.calendar.Solar
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.net.apiService
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaziChartPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var uid: String

    @Before
    fun login() {
        uid = StubApiServer.logIn().user_id
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun openChart(route: String) {
        waitForText("首页")
        compose.runOnIdle { App.instance.navController!!.navigate(route) }
    }

    // the 天干 and 地支 of the year, month, day and hour pillars of that solar time
    private fun assertPillarsShown(y: Int, m: Int, d: Int, h: Int, mi: Int) {
        val ec = Solar.fromYmdHms(y, m, d, h, mi, 0).lunar.eightChar
        listOf(ec.yearGan, ec.yearZhi, ec.monthGan, ec.monthZhi, ec.dayGan, ec.dayZhi, ec.timeGan, ec.timeZhi).forEach { waitForText(it) }
    }

    @Test
    fun newBirthInputShowsTheFourPillarsTheServerComputed() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openChart("bazi_hj_page?gender=1&year=1990&month=5&day=15&hour=10&minute=30&zhen=2&name=张三&province=北京市&city=北京市&baziwei=bazi&county=东城区")
            waitForText("姓名：张三")
            assertPillarsShown(1990, 5, 15, 10, 30)
            waitForText("日主")
        }
    }

    @Test
    fun aSavedRecordsIdShowsItsChart() {
        runBlocking {
            apiService.getBaziMingpan(hashMapOf("name" to "李四", "sex" to "0", "type" to "1", "year" to "1975", "month" to "11",
                "day" to "3", "hours" to "22", "minute" to "5", "province" to "北京市", "city" to "北京市", "country" to "东城区", "is_save" to "1"))
        }
        val id = JsonParser.parseString(StubApiServer.state()).asJsonObject.getAsJsonObject("data").getAsJsonArray("archives")
            .map { it.asJsonObject }.last { it["uid"].asString == uid }["save_id"].asString
        ActivityScenario.launch(MainActivity::class.java).use {
            openChart("bazi_hj_page?id=$id&baziwei=bazi")
            waitForText("姓名：李四")
            assertPillarsShown(1975, 11, 3, 22, 5)
        }
    }
}
