package com.raldarel.zouyibazi

import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.raldarel.zouyibazi.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone-sized screen: on the default small one the pay bar covers the plans
@Config(qualifiers = "w400dp-h880dp")
class VipPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun orders() = StubApiServer.state().getAsJsonObject("orders").entrySet().map { it.value.asJsonObject }

    @Test
    fun vipTabShowsTheServersPlansAndExplanation() {
        StubApiServer.url
        MMKVUtil.AppConfig.isFirstInstallApp = false
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("会员")
            compose.onNodeWithText("会员").performClick()
            compose.waitForText("月卡")
            compose.onNodeWithText("年卡").assertExists()
            compose.onNodeWithText("永久卡").assertExists()
            compose.onNodeWithText("原价:￥598").assertExists()
            compose.onNodeWithText("会员说明", substring = true).assertExists()
            // the pay button shows the first plan's amount until a plan is chosen
            compose.onNodeWithText("立即开通￥68").assertExists()
        }
    }

    @Test
    fun vipPageRouteShowsTheVipPageAndItsBackIconReturns() {
        StubApiServer.url
        MMKVUtil.AppConfig.isFirstInstallApp = false
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("我的")
            scenario.onActivity { it.navController!!.navigate("vip_page") }
            compose.waitForText("会员中心")
            scenario.onActivity { assertEquals("vip_page", it.navController!!.currentDestination!!.route) }
            compose.onNodeWithContentDescription("backIcon").performClick()
            compose.waitForIdle()
            scenario.onActivity { assertEquals("main_page", it.navController!!.currentDestination!!.route) }
        }
    }

    @Test
    fun payLoggedOutOpensLoginThenLoggedInMakesAnOrderThatStaysUnpaid() {
        StubApiServer.url
        ActivityScenario.launch(MainActivity::class.java).use {
            // agreeing starts the one-click login SDK
            compose.waitForText("隐私政策及权限")
            compose.onNodeWithText("同意").performClick()
            compose.waitForText("会员")
            compose.onNodeWithText("会员").performClick()
            compose.waitForText("年卡")
            val before = orders().size
            // not logged in: the button opens login (one-click here), no order
            compose.onNodeWithText("立即开通￥68").performClick()
            oneClickButton()!!.performClick()
            compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); MMKVUtil.User.isLogin }
            assertEquals(before, orders().size)
            // the user-info refresh after login reloads the page: its header shows the user
            compose.waitUntil(5000) {
                compose.onAllNodes(hasText("用户${MMKVUtil.User.uid}") and hasAnySibling(hasText("会员中心")))
                    .fetchSemanticsNodes().isNotEmpty()
            }
            // the reload's config answer resets the plan to the first: let it land first
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            // logged in: the chosen plan and pay method are ordered; the Alipay stand-in never pays
            compose.onNodeWithText("年卡").performClick()
            compose.onNodeWithText("支付宝支付").performClick()
            compose.onNodeWithText("立即开通￥168").performClick()
            compose.waitUntil(5000) { orders().size > before }
            val order = orders().last()
            assertEquals("2", order["member_type"].asString)
            assertEquals(16800, order["amount"].asInt)
            assertEquals("ali", order["pay_method"].asString)
            compose.waitForIdle()
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("unpaid", orders().last()["status"].asString)
            assertFalse(MMKVUtil.User.isVip)
            assertTrue(compose.onAllNodesWithText("开通会员免费排盘测算").fetchSemanticsNodes().isNotEmpty())
        }
        // a static that outlives the test: later tests start logged out
        App.loginResult = null
    }
}
