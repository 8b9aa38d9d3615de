/*
 * Drives the 档案 tab of MainActivity under Robolectric against StubApiServer. Each test logs in a
 * new user with twelve saved records, opens the tab, and checks listing, paging, deletion, logout
 * and the chart buttons. Records are created through apiService.getBaziMingpan with is_save 1, and
 * the server's archive state is read back to compare save ids. Loading is asynchronous, so every
 * check waits through waitForText or waitUntil.
 */
package com.raldarel.zouyibazi

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.raldarel.zouyibazi.net.apiService
import com.raldarel.zouyibazi.ui.vm.goLoginCoroutine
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.UUID

/**
 * NATIVE graphics mode makes Robolectric run real layout and drawing for the Compose gestures and
 * scrolling below.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DangAnPageTest {

    /**
     * The rule is empty because each test launches MainActivity itself through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set before each test and used by savedIds to keep only this user's records.
     */
    private lateinit var uid: String

    // a fresh user on the stub server, logged in as the login success handler stores it, with 12 saved records
    @Before
    fun loginAndSaveRecords() {
        // A new user per test, so records saved by other tests do not appear in this list.
        uid = StubApiServer.logIn().user_id
        // Names run from 档1 to 档12 with years 1981 to 1992. The newest, 档12, is expected at the
        // top.
        for (i in 1..12) saveRecord(i)
    }

    /**
     * runBlocking waits for the save, so the record exists on the server before the next step
     * runs.
     */
    private fun saveRecord(i: Int, name: String = "档$i") = runBlocking {
        apiService.getBaziMingpan(hashMapOf("name" to name, "sex" to "0", "type" to "1", "year" to "${1980 + i}", "month" to "5",
            "day" to "6", "hours" to "7", "minute" to "0", "province" to "北京市", "city" to "北京市", "country" to "东城区", "is_save" to "1"))
    }

    /**
     * Matching is on whole text, so 档1 does not match a node showing 档12.
     */
    private fun gone(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    /**
     * The record list is the vertical scrollable node that contains a 紫微命盘 button.
     */
    private fun list() = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("紫微命盘"))
            and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    /**
     * These are the save ids of this user in the server's stored order. The tests take last() as
     * the most recent save.
     */
    private fun savedIds() = StubApiServer.state()
        .getAsJsonArray("archives").map { it.asJsonObject }.filter { it["uid"].asString == uid }.map { it["save_id"].asString }

    /**
     * Waiting for 档12 means the first page of the list has loaded.
     */
    private fun openTab() {
        compose.waitForText("档案")
        compose.onNodeWithText("档案").performClick()
        compose.waitForText("档12")
    }

    @Test
    fun tabListsTheSavedRecordsNewestFirstPullingDownReloadsAndPullingUpAtTheEndLoadsTheNextPage() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab()
            // Saved after the list loaded, so 档13 can only appear through the pull-down reload.
            saveRecord(13)
            list().performTouchInput { swipeDown() }
            compose.waitForText("档13")
            // With thirteen records, 档13 to 档4 fill the first page of ten. 档3 being absent shows
            // the page stops there.
            list().performScrollToIndex(9)
            compose.waitForText("档4")
            assertTrue(gone("档3"))
            // Swipes up repeatedly until 档1 can be scrolled to, which means the next page was
            // appended at the end.
            compose.waitUntil(8000) {
                list().performTouchInput { swipeUp() }
                runCatching { list().performScrollToNode(hasText("档1")) }.isSuccess
            }
            // a refresh after the last page starts paging over
            list().performScrollToIndex(0)
            list().performTouchInput { swipeDown() }
            // After the refresh, 档3 is gone again, so the list holds only the first page once
            // more.
            compose.waitUntil(8000) { list().performScrollToIndex(9); gone("档3") }
            list().performScrollToIndex(9)
            compose.waitUntil(8000) {
                list().performTouchInput { swipeUp() }
                runCatching { list().performScrollToNode(hasText("档1")) }.isSuccess
            }
        }
    }

    @Test
    fun deleteAsksFirstCancelKeepsTheRecordAndConfirmRemovesItOnTheServerAndFromTheList() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab()
            // Taken before deleting, to check the server afterwards.
            val newest = savedIds().last()
            // The first 删除 belongs to the top row, 档12.
            compose.onAllNodesWithText("删除").onFirst().performClick()
            compose.waitForText("确认是否删除这条档案？")
            compose.onNodeWithText("取消").performClick()
            compose.waitUntil(3000) { gone("确认是否删除这条档案？") }
            compose.onNodeWithText("档12").assertExists()
            // Cancelling must keep the record on the server as well as on screen.
            assertTrue(newest in savedIds())

            compose.onAllNodesWithText("删除").onFirst().performClick()
            compose.waitForText("确认是否删除这条档案？")
            compose.onNodeWithText("确认").performClick()
            compose.waitUntil(8000) { gone("档12") }
            assertFalse(newest in savedIds())
            // Twelve saved in setup, minus the one deleted.
            assertEquals(11, savedIds().size)
            compose.onNodeWithText("档11").assertExists()
        }
    }

    @Test
    fun loggedOutTheTabLoadsNothingAndPullingDownStartsTheOneClickLogin() {
        // Clearing the stored login makes MainActivity start logged out.
        MMKVUtil.User.isLogin = false
        MMKVUtil.User.token = ""
        // a later launch starts the SDKs in App.onCreate
        App.instance.initSdks()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("档案")
            compose.onNodeWithText("档案").performClick()
            compose.waitForIdle()
            // Every row has a 紫微命盘 button, so its absence means no records were loaded.
            assertTrue(gone("紫微命盘"))
            // The drag runs from the centre to the bottom of the header's parent, which starts the
            // pull-down.
            compose.onNodeWithText("档案管理").onParent().performTouchInput { swipeDown(startY = centerY, endY = bottom) }
            // the one-click page opens a little later on the looper's clock; its button hands over a token
            compose.waitUntil(8000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); oneClickButton() != null }
            oneClickButton()!!.performClick()
            // The main looper is idled in each round so posted work runs, until the login handler
            // stores isLogin.
            compose.waitUntil(8000) { shadowOf(Looper.getMainLooper()).idle(); MMKVUtil.User.isLogin }
            assertTrue(MMKVUtil.User.token!!.isNotEmpty())
        }
    }

    @Test
    fun afterLogoutTheTabIsEmptyAndANewOneClickLoginListsThatUsersRecords() {
        // another user's record on the server, under the token that the one-click SDK will hand over
        val token = UUID.randomUUID().toString()
        // Kept so the first user's token can be restored after saving as the other user.
        val own = MMKVUtil.User.token
        // Logs in with the token the one-click SDK will hand over, so the record saved next
        // belongs to that user.
        MMKVUtil.User.token = runBlocking { goLoginCoroutine(mutableMapOf("mb_token" to token)) }.data.token
        saveRecord(1, "乙1")
        MMKVUtil.User.token = own
        App.instance.initSdks()
        ActivityScenario.launch(MainActivity::class.java).use {
            openTab()
            compose.onNodeWithText("我的").performClick()
            compose.onNodeWithText("设置").performClick()
            compose.waitForText("退出账号")
            compose.onNodeWithText("退出账号").performClick()
            // 去登陆/注册 appearing on the 我的 page shows the logout finished.
            compose.waitForText("去登陆/注册")
            compose.onNodeWithText("档案").performClick()
            compose.waitForIdle()
            assertTrue(gone("档12"))
            // Hands the token to the auth listener, as the one-click SDK would, which logs in as
            // the other user.
            App.instance.authListener!!.onTokenSuccess(token)
            compose.waitForText("乙1")
            // Records of the user who logged out must not come back after the new login.
            assertTrue(gone("档12"))
        }
    }

    @Test
    fun chartButtonsOpenTheChartRouteWithTheRecordsId() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openTab()
            val newest = savedIds().last()
            // The first button belongs to the newest record at the top.
            compose.onAllNodesWithText("八字命盘").onFirst().performClick()
            compose.waitForIdle()
            scenario.onActivity {
                val entry = it.navController!!.currentBackStackEntry!!
                // The destination keeps the route pattern, and the record's id and chart type
                // arrive as arguments.
                assertEquals("bazi_hj_page?id={id}&baziwei={baziwei}", entry.destination.route)
                assertEquals(newest, entry.arguments!!.getString("id"))
                assertEquals("bazi", entry.arguments!!.getString("baziwei"))
                // Going back to the tab before trying the other button.
                it.navController!!.popBackStack()
            }
            compose.waitForText("紫微命盘")
            compose.onAllNodesWithText("紫微命盘").onFirst().performClick()
            compose.waitForIdle()
            scenario.onActivity {
                val entry = it.navController!!.currentBackStackEntry!!
                assertEquals(newest, entry.arguments!!.getString("id"))
                assertEquals("ziwei", entry.arguments!!.getString("baziwei"))
            }
        }
    }
}
