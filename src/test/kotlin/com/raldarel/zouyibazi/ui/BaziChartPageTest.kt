/*
 * Robolectric UI tests of the bazi chart page, reached through the bazi_hj_page route either from
 * birth data in the query or from a saved record's id. The expected pillars are computed on their
 * own with the lunar library's Solar to EightChar conversion, and each of the eight characters is
 * waited for on screen. The tests check pillars for new input, element colours of stems and
 * branches, reopening a deleted record from the cache, and the page's last row scrolling clear of
 * the single report button. Saved records are made through the app's apiService and read back from
 * StubApiServer's state for the logged-in uid.
 */
package com.raldarel.zouyibazi.ui

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.waitForText
import com.raldarel.zouyibazi.net.apiService
import com.raldarel.zouyibazi.ui.vm.BaziResultPageVM
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaziChartPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var uid: String

    @Before
    fun login() {
        // saveRecord() picks this user's archive by this id.
        uid = StubApiServer.logIn().user_id
    }

    private fun openChart(route: String) {
        // The home tab appearing shows the nav host is ready for navigate().
        compose.waitForText("首页")
        compose.runOnIdle { App.instance.navController!!.navigate(route) }
    }

    // the 天干 and 地支 of the year, month, day and hour pillars of that solar time
    private fun assertPillarsShown(y: Int, m: Int, d: Int, h: Int, mi: Int) {
        // Seconds are 0, matching the minute-precision route data; each stem and branch is then
        // waited for anywhere on the page.
        val ec = Solar.fromYmdHms(y, m, d, h, mi, 0).lunar.eightChar
        listOf(ec.yearGan, ec.yearZhi, ec.monthGan, ec.monthZhi, ec.dayGan, ec.dayZhi, ec.timeGan, ec.timeZhi).forEach { compose.waitForText(it) }
    }

    @Test
    fun newBirthInputShowsTheFourPillarsTheServerComputed() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openChart("bazi_hj_page?gender=1&year=1990&month=5&day=15&hour=10&minute=30&zhen=2&name=张三&province=北京市&city=北京市&baziwei=bazi&county=东城区")
            compose.waitForText("姓名：张三")
            assertPillarsShown(1990, 5, 15, 10, 30)
            compose.waitForText("日主")
        }
    }

    // a saved record of 李四 on the server; its id
    private fun saveRecord(): String {
        runBlocking {
            // is_save=1 makes the server keep the record in its archives.
            apiService.getBaziMingpan(hashMapOf("name" to "李四", "sex" to "0", "type" to "1", "year" to "1975", "month" to "11",
                "day" to "3", "hours" to "22", "minute" to "5", "province" to "北京市", "city" to "北京市", "country" to "东城区", "is_save" to "1"))
        }
        // The last archive of this uid is the one just saved; its save_id is what the chart route
        // takes as id.
        return StubApiServer.state().getAsJsonArray("archives")
            .map { it.asJsonObject }.last { it["uid"].asString == uid }["save_id"].asString
    }

    // the colours that the nodes showing exactly this text are drawn in
    private fun coloursOf(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().map { node ->
        mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }[0].layoutInput.style.color
    }.toSet()


    @Test
    fun theSpinnerEndsAndThePillarCharactersAreColouredByTheirElement() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Element names map to colour resources and are resolved to Compose colours through the
        // app context.
        val colour = mapOf("金" to R.color.orange_E7873F, "木" to R.color.green_3D832F, "水" to R.color.blue_222EAD,
            "火" to R.color.red_D93A2B, "土" to R.color.brwon_7E4B21).mapValues { Color(app.getColor(it.value)) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openChart("bazi_hj_page?gender=1&year=1990&month=5&day=15&hour=10&minute=30&zhen=2&name=张三&province=北京市&city=北京市&baziwei=bazi&county=东城区")
            assertPillarsShown(1990, 5, 15, 10, 30)
            compose.runOnIdle {
                val entry = App.instance.navController!!.currentBackStackEntry!!
                // Once the pillars are shown, the spinner has ended.
                assertFalse(ViewModelProvider(entry)[BaziResultPageVM::class.java].state.value.showLoading)
            }
            val ec = Solar.fromYmdHms(1990, 5, 15, 10, 30, 0).lunar.eightChar
            // Stems look up their element in WU_XING_GAN and branches in WU_XING_ZHI. A
            // one-element set means each node showing that character uses the element's colour.
            listOf(ec.yearGan, ec.monthGan, ec.dayGan, ec.timeGan).forEach { assertEquals(setOf(colour[LunarUtil.WU_XING_GAN[it]]), coloursOf(it)) }
            listOf(ec.yearZhi, ec.monthZhi, ec.dayZhi, ec.timeZhi).forEach { assertEquals(setOf(colour[LunarUtil.WU_XING_ZHI[it]]), coloursOf(it)) }
        }
    }

    @Test
    fun aSavedRecordsIdShowsItsChartAndReopeningItReadsTheCacheThatTheFirstOpeningWrote() {
        val id = saveRecord()
        // an empty cache file, as an interrupted write leaves it, is fetched again
        File(GeneralUtil.getCacheAnalysePath(id, 1)).apply { parentFile!!.mkdirs() }.writeText("")
        ActivityScenario.launch(MainActivity::class.java).use {
            openChart("bazi_hj_page?id=$id&baziwei=bazi")
            compose.waitForText("姓名：李四")
            assertPillarsShown(1975, 11, 3, 22, 5)
            // The page is popped, and the test waits until no node shows the name, so the second
            // opening builds a new page.
            compose.runOnIdle { App.instance.navController!!.popBackStack() }
            compose.waitUntil(10000) { compose.onAllNodesWithText("姓名：李四").fetchSemanticsNodes().isEmpty() }
            // the record is gone from the server: only the cache can show it now
            runBlocking { apiService.delHistory(id) }
            openChart("bazi_hj_page?id=$id&baziwei=bazi")
            compose.waitForText("姓名：李四")
            assertPillarsShown(1975, 11, 3, 22, 5)
            // the report button hands on the saved record's region
            compose.onNodeWithContentDescription("解读八字报告").performClick()
            compose.runOnIdle {
                val args = App.instance.navController!!.currentBackStackEntry!!.arguments!!
                // address joins province, city and county with underscores, and uuid is the record
                // id.
                assertEquals(listOf("北京市_北京市_东城区", "东城区", id), listOf("address", "county", "uuid").map { args.getString(it) })
            }
        }
    }

    @Test
    fun withOnlyTheBaziReportButtonTheLastInfoRowScrollsClearOfIt() {
        val route = "bazi_hj_page?gender=1&year=1990&month=5&day=15&hour=10&minute=30&zhen=2&name=张三&province=北京市&city=北京市&baziwei=bazi&county=东城区"
        ActivityScenario.launch(MainActivity::class.java).use {
            openChart(route)
            compose.waitForText("日主")
            // the config that the 会员 tab loaded at start is in; from the next chart on, it hides the 紫微 report button
            MMKVUtil.AppConfig.showZiweiBtn = false
            compose.runOnIdle { App.instance.navController!!.navigate(route) }
            compose.waitForIdle()
            compose.waitForText("日主")
            val page = hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("日主"))
            // A scroll of 1e6 px takes the page to its end.
            compose.onNode(page).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 1e6f) }
            // The lowest bottom edge of any node inside the scrolling page must sit at or above
            // the top of the report button, so nothing is hidden under it.
            val lowest = compose.onAllNodes(hasAnyAncestor(page), useUnmergedTree = true).fetchSemanticsNodes().maxOf { it.boundsInRoot.bottom }
            assertTrue(lowest <= compose.onNodeWithContentDescription("解读八字报告").fetchSemanticsNode().boundsInRoot.top)
            // The page read the flag without setting it back.
            assertFalse(MMKVUtil.AppConfig.showZiweiBtn)
        }
    }
}
