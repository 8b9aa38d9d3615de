/*
 * Drives the 紫微 chart page under Robolectric and checks its palace grid against charts fetched
 * from the same API for the same birth input. Each test launches MainActivity through onHome. It
 * then navigates straight to the chart route with openChart, or comes through the archive tab. It
 * polls palacesShown, which reads the grid's semantics into a 4 by 4 layout through cells and
 * cellOf and expects each palace's texts in its branch's cell. tint draws the page into a bitmap
 * to compare highlight colours, and analysisArguments taps the report button and reads the next
 * route's arguments. Both need the app running, and tint also needs the scenario that onHome sets.
 */
package com.raldarel.zouyibazi.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.toOffset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.waitForText
import com.raldarel.zouyibazi.entries.GongPan
import com.raldarel.zouyibazi.net.apiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZiweiChartPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var uid: String

    @Before
    fun login() {
        // The logged-in user's id, which archives uses to keep only this user's records.
        uid = StubApiServer.logIn().user_id
    }

    /**
     * True when no node, shown or not, carries exactly this text.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    // whether a node it matches is on the screen (the pager keeps the page beside the current one)
    private fun displayed(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).run { fetchSemanticsNodes().indices.any { get(it).isDisplayed() } }

    /**
     * The !! throws if the app has not set its controller, so this is read only after launch.
     */
    private val nav get() = App.instance.navController!!

    /**
     * Set by onHome for tint, which draws this activity's content view.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    // the app started and settled on the home tab
    private fun onHome(test: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        scenario = it
        compose.waitForText("首页")
        test()
    }

    // the chart route as the home page navigates to it with the 紫微 type (or the 八字 type), born 1990-5-15 at hour:30
    private fun openChart(hour: String, baziwei: String = "ziwei") {
        // runOnIdle navigates on the UI thread once the home page has settled.
        compose.runOnIdle {
            nav.navigate("bazi_hj_page?gender=1&year=1990&month=5&day=15&hour=$hour&minute=30&zhen=2&name=张三&province=北京市&city=北京市&baziwei=$baziwei&county=东城区")
        }
    }

    // the chart the server computes for that input
    private fun serverChart(hour: String) = runBlocking {
        // Same input as openChart's route, with is_save 0. The first test expects the user's
        // archive to hold only the page's two requests, not these direct fetches.
        apiService.getZiweiMingpan(hashMapOf("name" to "张三", "sex" to "1", "type" to "1", "year" to "1990", "month" to "5", "day" to "15",
            "hours" to hour, "minute" to "30", "province" to "北京市", "city" to "北京市", "country" to "东城区", "is_save" to "0"))
    }.data

    private fun archives() = StubApiServer.state()
        .getAsJsonArray("archives").map { it.asJsonObject }.filter { it["uid"].asString == uid }

    /**
     * The palace grid is the node with both collection info and a vertical scroll range.
     */
    private val grid = SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo) and
        SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    // the texts of the palace grid by cell (column, row), wherever the page is scrolled
    private fun cells(): Map<Pair<Int, Int>, List<String>> {
        val node = compose.onNode(grid).fetchSemanticsNode()
        val at = node.positionInRoot
        // Each child's centre, taken relative to the grid, is scaled to one of four columns and
        // rows. In a grid 400 px wide, a child centred at x 250 gives 250 × 4 / 400 = 2.5, which
        // is column 2. Each child's texts are joined into one string and collected into its cell's
        // list.
        return node.children.groupBy({ val c = it.positionInRoot + it.size.center.toOffset() - at
            (c.x * 4 / node.size.width).toInt() to (c.y * 4 / node.size.height).toInt() },
            { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") })
    }

    // the cell of each branch's palace: 寅 bottom left, then round clockwise
    private fun cellOf(branch: Char) = listOf("巳午未申", "辰  酉", "卯  戌", "寅丑子亥").let { rows ->
        rows.indexOfFirst { branch in it }.let { r -> rows[r].indexOf(branch) to r }
    }

    // each of the 12 palaces stands in its branch's cell with its name, stem, branch and 大限 ages, its main stars
    // (one character a line, then brightness and 四化) and the texts of more
    private fun palacesShown(pans: List<GongPan>, more: (GongPan) -> List<String> = { emptyList() }) = runCatching {
        // Any failure, such as a grid not yet composed or an unknown branch, counts as false, so
        // waitUntil keeps polling.
        val cells = cells()
        // A star named 紫微 with brightness 庙 and 四化 禄 becomes 紫\n微\n庙\n禄, and an empty name drops
        // the star. The cell is chosen by xiaoxian's last character.
        pans.size == 12 && pans.all { p ->
            val stars = listOf(Triple(p.ziweixing, p.ziweixing_xingyao, p.ziweixing_xiantian_sihua),
                Triple(p.tianfuxing, p.tianfuxing_xingyao, p.tianfuxing_xiantian_sihua))
                .filter { it.first.isNotEmpty() }.map { (n, x, s) -> n.map { "$it\n" }.joinToString("") + x + "\n" + s }
            // containsAll needs each expected string to equal one child's whole text in that cell;
            // other texts in the cell are allowed.
            cells[cellOf(p.xiaoxian.last())].orEmpty().containsAll(listOf(p.minggong, "${p.xiaoxian} ${p.daxian}") + stars + more(p))
        }
    }.getOrDefault(false)

    // the colour the page draws just inside a node's top left corner
    private fun SemanticsNodeInteraction.tint(): Int {
        // positionInRoot is in the Compose root's pixels, so this relies on that root starting at
        // the content view's origin. The pixel read is one right of and one below the corner.
        val at = fetchSemanticsNode().positionInRoot
        var pixel = 0
        // onActivity runs on the activity's thread; the ARGB pixel comes out through the local
        // var.
        scenario.onActivity {
            val page = it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.draw(Canvas(bitmap))
            pixel = bitmap.getPixel(at.x.toInt() + 1, at.y.toInt() + 1)
        }
        return pixel
    }

    // the arguments that the report button hands to the analysis page
    private fun analysisArguments(nav: NavHostController): (String) -> String? {
        // The analysis destination's route template, compared as a whole string, so a renamed
        // parameter fails here.
        val route = "bazi_analyse_page?gender={gender}&gongli={gongli}&name={name}&address={address}&shuxaing={shuxaing}&county={county}&nongli={nongli}&uuid={uuid}"
        compose.onNodeWithContentDescription("解读紫微报告").performClick()
        compose.waitForIdle()
        val entry = nav.currentBackStackEntry!!
        assertEquals(route, entry.destination.route)
        // The returned lookup reads a named string argument of that back-stack entry, or null if
        // it is absent.
        return { entry.arguments!!.getString(it) }
    }

    @Test
    fun aBirthInputShowsThePalacesAndStarsTheServerComputedForItsTimeAndItsReportButtonOpensTheAnalysis() {
        onHome {
            // Hours 10 and 22 are charted in turn in one running app. Each waits until the grid
            // matches the server's chart, including every palace's 流年 and 小限 age texts.
            val charts = listOf("10", "22").map { hour ->
                openChart(hour)
                serverChart(hour).also { chart ->
                    compose.waitUntil(10000) {
                        palacesShown(chart.detail_info.xiantian_info.gong_pan) { listOf("流年：${it.liunian_age_str}", "小限：${it.xiaoxian_age_str}") }
                    }
                }
            }
            // the two times put the palaces on other branches
            val names = charts.map { c -> c.detail_info.xiantian_info.gong_pan.map { it.xiaoxian to it.minggong } }
            assertNotEquals(names[0], names[1])
            // the server got each input as a 紫微 chart to keep in the user's archive
            assertEquals(listOf("10" to true, "22" to true),
                archives().map { it["question"].asJsonObject["hours"].asString to it["kinds"].asJsonArray.any { k -> k.asString == "2" } })
            // The header shows the base info of the hour 22 chart, the last one opened.
            compose.waitForText("命宫：${charts[1].base_info.minggong}  身宫：${charts[1].base_info.shengong}  紫斗：${charts[1].base_info.zidou}  流斗：${charts[1].base_info.liudou}")

            val argument = analysisArguments(nav)
            // gender=1 in the route reaches the analysis page as 女, and address joins province,
            // city and county with spaces.
            assertEquals(listOf("女", "张三", "北京市 北京市 东城区", charts[1].base_info.gongli, charts[1].base_info.nongli, "马"),
                listOf("gender", "name", "address", "gongli", "nongli", "shuxaing").map(argument))
        }
    }

    @Test
    fun theZiweiTabOfABaziChartShowsThePalacesAndTheBaziTabShowsTheTableAgain() {
        onHome {
            openChart("10", "bazi")
            // 日主 shows that the 八字 table appears first for the bazi type.
            compose.waitForText("日主")
            val natal = serverChart("10").detail_info.xiantian_info.gong_pan
            compose.onNodeWithText("紫微斗数盘").performClick()
            compose.waitUntil(10000) { palacesShown(natal) && displayed(grid) && !displayed(hasText("日主")) }
            compose.onNodeWithText("八字命盘").performClick()
            compose.waitUntil(10000) { displayed(hasText("日主")) && !displayed(grid) }
        }
    }

    @Test
    fun aPickedDaxianDrawsItsPalacesAndYearsAPickedYearIsMarkedAndTongxianGoesBackToTheNatalChart() {
        onHome {
            openChart("10")
            val chart = serverChart("10")
            val natal = chart.detail_info.xiantian_info
            compose.waitUntil(10000) { palacesShown(natal.gong_pan) }
            // tongxian is the 起限前 entry. With the natal chart showing, its tint here is taken as
            // the selected colour.
            val tongxian = compose.onNodeWithText("起限前")
            // the page scrolled to bring the 大限 and 流年 rows up under its top
            compose.onNode(hasScrollAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("起限前")))
                .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, tongxian.fetchSemanticsNode().positionInRoot.y - 100f) }
            val tinted = tongxian.tint()

            // The third 大限, index 2; the text of its frame number is what gets tapped.
            val daxian = chart.detail_info.daxian_info[2]
            compose.onNodeWithText(daxian.daxian_frame_number).performClick()
            compose.waitUntil(10000) { palacesShown(daxian.gong_pan) { listOf(it.daxian_desc, it.xiaoxian_desc) } }
            compose.waitForText(daxian.liunian_list.first().liu_year)
            // The natal chart's first year is gone, so the year row was replaced, not extended.
            assertTrue(gone(natal.liunian_list!!.first().liu_year))
            // 起限前 loses the selected colour once a 大限 is picked.
            assertNotEquals(tinted, tongxian.tint())

            val year = compose.onNodeWithText(daxian.liunian_list[1].liu_year)
            val white = year.tint()
            year.performClick()
            // The picked year takes on the colour 起限前 had when selected. white, its colour before
            // the tap, must differ from that.
            compose.waitUntil(5000) { year.tint() == tinted }
            assertNotEquals(white, tinted)

            tongxian.performClick()
            compose.waitUntil(10000) { palacesShown(natal.gong_pan) { listOf("流年：${it.liunian_age_str}") } }
            compose.waitForText(natal.liunian_list!!.first().liu_year)
            // Going back to the natal chart gives 起限前 the selected colour again.
            assertEquals(tinted, tongxian.tint())
        }
    }

    @Test
    fun aSavedRecordsZiweiChartOpensFromTheArchiveTabAndItsReportButtonOpensTheAnalysisOfThatRecord() {
        runBlocking {
            // Saves a record directly, with is_save 1 and sex 0, so the archive tab has one to
            // list; the user's last archive entry is taken as that record.
            apiService.getZiweiMingpan(hashMapOf("name" to "李四", "sex" to "0", "type" to "1", "year" to "1975", "month" to "11",
                "day" to "3", "hours" to "22", "minute" to "5", "province" to "北京市", "city" to "北京市", "country" to "东城区", "is_save" to "1"))
        }
        val id = archives().last()["save_id"].asString
        // The saved record's chart as the history call returns it, which the page opened from the
        // archive must match.
        val chart = runBlocking { apiService.getHistoryZiwei(id) }.data.response
        onHome {
            compose.onNodeWithText("档案").performClick()
            // The archive tab lists the record under 紫微命盘, and tapping it opens that chart.
            compose.waitForText("紫微命盘")
            compose.onNodeWithText("紫微命盘").performClick()
            compose.waitUntil(10000) { palacesShown(chart.detail_info.xiantian_info.gong_pan) }
            compose.waitForText("姓名：李四    性别：男    年龄：${chart.base_info.age}")

            val argument = analysisArguments(nav)
            // From the archive the arguments also carry the county, and the record's save_id as
            // uuid; sex 0 gives 男.
            assertEquals(listOf("男", "李四", "北京市 北京市 东城区", "东城区", chart.base_info.gongli, id, "兔"),
                listOf("gender", "name", "address", "county", "gongli", "uuid", "shuxaing").map(argument))
        }
    }

    @Test
    fun aPinchZoomsTheChartUpToTwiceADoubleTapTogglesOnceAndTwiceAndAPinchInStopsAtOnce() {
        onHome {
            openChart("10")
            compose.waitUntil(10000) { palacesShown(serverChart("10").detail_info.xiantian_info.gong_pan) }
            // a text of the base info panel in the middle of the chart
            val label = compose.onNodeWithText("四化颜色")
            // The label's width at scale 1. zoomedTo compares the current width's ratio to it
            // within 1 %, so 1.995 passes for 2.
            val once = label.fetchSemanticsNode().boundsInRoot.width
            fun zoomedTo(scale: Float) = abs(label.fetchSemanticsNode().boundsInRoot.width / once - scale) < .01f
            val chart = compose.onNode(grid)

            // fingers five times as far apart
            chart.performTouchInput { pinch(center - percentOffset(.1f), centerLeft, center + percentOffset(.1f), centerRight) }
            // The spread asks for more than twice, so settling at exactly 2 shows the upper limit.
            compose.waitUntil(3000) { zoomedTo(2f) }
            chart.performTouchInput { doubleClick() }
            // A double tap at scale 2 goes back to 1, and the next one returns to 2.
            compose.waitUntil(3000) { zoomedTo(1f) }
            chart.performTouchInput { doubleClick() }
            compose.waitUntil(3000) { zoomedTo(2f) }
            // Moving the fingers from the edges in toward the centre would shrink scale 2 below 1,
            // and the zoom stops at 1.
            chart.performTouchInput { pinch(centerLeft, center - percentOffset(.1f), centerRight, center + percentOffset(.1f)) }
            compose.waitUntil(3000) { zoomedTo(1f) }
        }
    }
}
