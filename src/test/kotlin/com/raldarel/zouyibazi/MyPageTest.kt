/*
 * Tests the "我的" tab and its settings page against the stub API server, with the state set before
 * each launch. setUp starts the server, turns first-install off so launches go past the privacy
 * dialog, and clears App.loginResult. Tests then log a user in through StubApiServer.logIn and can
 * drive the server directly with post, including its __test/pay route. Each test launches
 * MainActivity, reaches the tab through openMyTab or openSettings, and checks the screen, MMKVUtil
 * and the server's recorded state.
 */
package com.raldarel.zouyibazi

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raldarel.zouyibazi.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Reading url starts the server and sets the base URL before any app code runs.
        StubApiServer.url
        // With first-install off, the launch goes straight past the privacy dialog to the main
        // page.
        MMKVUtil.AppConfig.isFirstInstallApp = false
        App.loginResult = null
    }

    // App.loginResult is static: no later test starts with this one's user
    @After
    fun tearDown() {
        App.loginResult = null
    }

    /** A form POST to the stub server; its envelope's data. */
    private fun post(path: String, form: String, token: String = ""): JsonObject {
        // The server URL already ends with "/", so path is given without a leading slash.
        val c = URL(StubApiServer.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("content-type", "application/x-www-form-urlencoded")
        // The token header is sent on every call, as an empty header when no token is given.
        c.setRequestProperty("token", token)
        // form is written as it is, so its values must already be URL-encoded.
        c.outputStream.use { it.write(form.toByteArray()) }
        // The answer must be an envelope whose data is an object. An error status makes
        // inputStream throw instead.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["data"].asJsonObject
    }

    private fun openMyTab() {
        compose.waitForText("我的")
        compose.onNodeWithText("我的").performClick()
    }

    private fun openSettings() {
        openMyTab()
        // The settings page opens from the "设置" entry of the tab, and "清理缓存" is the text that
        // marks it has appeared.
        compose.onNodeWithText("设置").performClick()
        compose.waitForText("清理缓存")
    }

    @Test
    fun myTabShowsTheServersUserAndVipEndCopiesTheIdAndOpensSettingsFromTheMenu() {
        val user = StubApiServer.logIn()
        val order = post("api/pay/member", "member_type=1&amount=6800&pay_method=wx", user.token)
        // Marks the order paid on the server by its order_no. The user in the answer carries the
        // vip_end_time that the page must show.
        val paid = post("__test/pay", "order_no=${order["order_no"].asString}")["user"].asJsonObject
        ActivityScenario.launch(MainActivity::class.java).use {
            openMyTab()
            compose.waitForText(user.nick_name)
            // the ID row copies the ID
            compose.onNodeWithText(user.user_id).performClick()
            assertEquals(user.user_id, ClipboardUtils.getText().toString())
            // the 会员 tab beside it shows the same line off screen
            assertTrue(compose.onAllNodesWithText("有效期至 ${paid["vip_end_time"].asString}").fetchSemanticsNodes()
                .any { it.boundsInRoot.left >= 0 })
            // A paid user is offered no "立即开通" anywhere, on screen or off.
            assertTrue(compose.onAllNodesWithText("立即开通").fetchSemanticsNodes().isEmpty())
            compose.onNodeWithText("设置").performClick()
            compose.waitForText("清理缓存")
            compose.onNodeWithText("注销").assertExists()
        }
    }

    @Test
    fun logoutCallsTheServerAndClearsTheLogin() {
        val token = StubApiServer.logIn().token
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings()
            compose.onNodeWithText("退出账号").performClick()
            compose.waitForText("去登陆/注册")
            assertFalse(MMKVUtil.User.isLogin)
            // Logout must also drop the token from the server's table, not only from local
            // storage.
            assertFalse(StubApiServer.state()["tokens"].asJsonObject.has(token))
        }
    }

    @Test
    fun cancelAccountDeletesTheUserOnTheServer() {
        val uid = StubApiServer.logIn().user_id
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings()
            compose.onNodeWithText("注销").performClick()
            // The cancel goes ahead only after the confirmation click.
            compose.onNodeWithText("确认").performClick()
            compose.waitForText("去登陆/注册")
            assertFalse(StubApiServer.state()["users"].asJsonObject.has(uid))
            assertFalse(MMKVUtil.User.isLogin)
        }
    }

    @Test
    fun personalSuggestionSwitchIsStored() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings()
            assertFalse(MMKVUtil.AppConfig.personalSuggest)
            // onNode fails unless exactly one node matches, so this relies on the settings page
            // having a single toggle.
            compose.onNode(isToggleable()).performClick()
            // Lets the click's state change finish before the stored flag is read.
            compose.waitForIdle()
            assertTrue(MMKVUtil.AppConfig.personalSuggest)
        }
        // A fresh launch reads the switch back from MMKVUtil, so a switch that is on proves the
        // value was stored.
        ActivityScenario.launch(MainActivity::class.java).use {
            openSettings()
            compose.onNode(isToggleable()).assertIsOn()
        }
    }
}
