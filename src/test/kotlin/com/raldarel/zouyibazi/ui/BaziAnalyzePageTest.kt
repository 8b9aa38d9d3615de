/*
 * Robolectric UI tests of the bazi report page. Each test drives MainActivity against
 * StubApiServer, opens a chart, presses its report button, and checks what the page shows against
 * the chats the server recorded for the logged-in user. The helpers advance the main looper in 50
 * ms steps so delayed typing work runs. They find the typed text by walking the view tree to the
 * TypeWriterView, and they read the loading flag from the view model of the current back-stack
 * entry. The tests cover streaming and then cache reuse, polling stopping after the page is left,
 * the non-VIP lock, and the server refusing once the free uses are gone.
 */
package com.raldarel.zouyibazi.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM
import com.raldarel.zouyibazi.ui.vm.chatRequestCoroutine
import com.raldarel.zouyibazi.ui.widget.twtextview.TypeWriterView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaziAnalyzePageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var uid: String

    @Before
    fun login() {
        // chats() filters the server's state by this id, so only chats made for the user logged in
        // before this test count.
        uid = StubApiServer.logIn().user_id
    }

    /** Waits while the main looper's clock runs on, so the typewriter's delayed steps get their turn. */
    private fun waitFor(ms: Long = 10000, condition: () -> Boolean) =
        compose.waitUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /** Lets the app run for that long: the main looper and the server go on. */
    private fun runFor(ms: Long) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }

    /**
     * Matches substrings and reads the nodes without asserting, so zero matches gives false
     * instead of failing.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** This user's chats on the server. */
    private fun chats(): List<JsonObject> = StubApiServer.state()
        .getAsJsonObject("chats").entrySet().map { it.value.asJsonObject }.filter { it["uid"].asString == uid }

    /**
     * The parts are joined with no separator; callers strip whitespace before comparing, as
     * reportText() does.
     */
    private fun JsonObject.parts() = getAsJsonArray("parts").joinToString("") { it.asString }

    /**
     * Depth-first through the view tree in child order: returns the first TypeWriterView found, or
     * null when there is none.
     */
    private fun findReport(v: View): TypeWriterView? = v as? TypeWriterView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findReport(g.getChildAt(it)) } }

    private fun reportText(scenario: ActivityScenario<MainActivity>): String {
        var text = ""
        // onActivity runs the block on the main thread before returning; text stays empty when no
        // report view exists yet.
        scenario.onActivity { a -> text = findReport(a.window.decorView)?.text?.toString() ?: "" }
        // Whitespace is dropped so comparisons with the server's parts do not depend on spaces or
        // line breaks in the typed text.
        return text.filterNot { it.isWhitespace() }
    }

    /** The 八字 tab of a new chart born on that 公历 date, then its 解读八字报告 button. */
    private fun openReport(year: Int = 1990, month: Int = 5, day: Int = 15) {
        // Navigation waits until the home tab is shown, so the nav controller exists before it is
        // used.
        compose.waitUntil(10000) { shown("首页") }
        compose.runOnIdle {
            App.instance.navController!!.navigate("bazi_hj_page?gender=1&year=$year&month=$month&day=$day&hour=10&minute=30&zhen=2&name=张三&province=北京市&city=北京市&baziwei=bazi&county=东城区")
        }
        compose.waitUntil(10000) { shown("日主") }
        compose.onNodeWithContentDescription("解读八字报告").performClick()
        // The header with the animal is the sign that the report page is open and laid out.
        waitFor { shown("命盘解读报告") && shown("属相：属") }
    }

    private fun route() = App.instance.navController!!.currentDestination!!.route!!

    /** Whether the page shows its yin-yang spinner. */
    private fun loading() = compose.runOnIdle {
        // The view model is scoped to the current back-stack entry, so this reads the page's own
        // instance only while the report page is on top.
        ViewModelProvider(App.instance.navController!!.currentBackStackEntry!!)[BaziAnalyzePageVM::class.java].state.value.showLoading
    }

    @Test
    fun reportTypesTheServersAnswerAndReopensFromTheCacheWithoutANewChat() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openReport()
            // single() fails unless exactly one node shows the full region line.
            compose.onAllNodesWithText("出生地：北京市 北京市 东城区").fetchSemanticsNodes().single()
            // 1990-05-15 falls after that year's Spring Festival, so the animal is 马.
            compose.onAllNodesWithText(" 属相：属马").fetchSemanticsNodes().single()
            // Right after opening, the spinner is up because the server has not answered yet.
            assertTrue(loading())
            waitFor { chats().isNotEmpty() }
            val seen = mutableListOf<String>()
            waitFor(40000) {
                // Each distinct non-empty frame is recorded. By the first frame the spinner must
                // already be gone.
                reportText(scenario).let { if (it.isNotEmpty() && seen.lastOrNull() != it) { if (seen.isEmpty()) assertFalse(loading()); seen += it } }
                // The loop ends once the latest frame equals the whole answer the server stored
                // for the single chat.
                seen.lastOrNull() == chats().single().parts().filterNot { it.isWhitespace() }
            }
            val chat = chats().single()
            val answer = chat.parts().filterNot { it.isWhitespace() }
            // the text grew: the reasoning first, then the answer part by part, each frame a prefix of what came
            val streamed = chat["reasoning"].asString.filterNot { it.isWhitespace() } + answer
            // More than two frames shows the text arrived in steps rather than all at once.
            assertTrue(seen.size > 2)
            // With a trailing "_" removed, each earlier frame must be a prefix of the reasoning
            // followed by the answer, or of the answer alone.
            seen.dropLast(1).forEach { assertTrue(it, streamed.startsWith(it.removeSuffix("_")) || answer.startsWith(it.removeSuffix("_"))) }
            // once typed out, the view neither types nor blinks
            waitFor { var typing = true; scenario.onActivity { typing = findReport(it.window.decorView)!!.isTyping }; !typing }

            // Going back to the chart and reopening the report shows the full answer at once, with
            // no spinner and no second chat, which proves it came from the cache.
            compose.onNodeWithContentDescription("backIcon").performClick()
            compose.waitForIdle()
            assertTrue(route().startsWith("bazi_hj_page"))
            compose.onNodeWithContentDescription("解读八字报告").performClick()
            waitFor { reportText(scenario) == answer }
            assertFalse(loading())
            assertEquals(1, chats().size)
        }
    }

    @Test
    fun leavingThePageStopsThePollingAndABirthBeforeSpringFestivalHasTheYearBeforesAnimal() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // 春节 1991 is on 2月15日: 1991-01-20 is still in the 马 year
            openReport(1991, 1, 20)
            compose.onAllNodesWithText(" 属相：属马").fetchSemanticsNodes().single()
            // Waits until typing has begun, so the page is left in the middle of the answer.
            waitFor { reportText(scenario).length > 1 }
            // still answering when the page is left
            assertTrue(chats().single()["served"].asInt < chats().single().getAsJsonArray("parts").size())
            compose.onNodeWithContentDescription("backIcon").performClick()
            compose.waitForIdle()
            assertTrue(route().startsWith("bazi_hj_page"))
            // The first 1.5 s lets any request already in flight finish before the baseline is
            // read.
            runFor(1500)
            val touched = chats().single()["touched"].asLong
            runFor(2500)
            // An unchanged touched stamp over the next 2.5 s means no further poll reached the
            // server.
            assertEquals(touched, chats().single()["touched"].asLong)
        }
    }

    @Test
    fun nonVipScrollingPastTheFirstScreenLocksAndItsOpenButtonGoesToTheVipPage() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openReport()
            // Waits until the whole answer is typed before scrolling.
            waitFor(40000) { chats().isNotEmpty() && reportText(scenario) == chats().single().parts().filterNot { it.isWhitespace() } }
            waitFor {
                // Swipes up again on each check until the lock message appears.
                compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
                shown("开通会员可查看全部运势报告")
            }
            // The open button is the clickable node that sits beside the lock message.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("开通会员可查看全部运势报告"))).performClick()
            waitFor { route() == "vip_page" }
        }
    }

    @Test
    fun pastTheFreeUsesTheServersRefusalShowsTheVipMessage() {
        runBlocking {
            // Two chats for another random id are made concurrently before launch, directly
            // through chatRequestCoroutine, so this user's free uses are spent.
            List(2) { async(Dispatchers.IO) { chatRequestCoroutine(UUID.randomUUID().toString(), "李四", "男", "1975年11月3日 22:05", "北京市") } }.awaitAll()
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openReport()
            waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "免费次数已用完，请开通VIP后继续使用" }
            // Still two chats: the page's own request created none.
            assertEquals(2, chats().size)
            assertEquals("", reportText(scenario))
            assertFalse(loading())
        }
    }
}
