package com.raldarel.zouyibazi.ui

import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.util.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        StubApiServer.url
        MMKVUtil.AppConfig.isFirstInstallApp = false
        // login type 3: the 我的 tab's prompt opens the SMS login page
        MMKVUtil.AppConfig.loginType = 3
        MMKVUtil.User.isLogin = false
        MMKVUtil.User.token = ""
        App.loginResult = null
    }

    @After
    fun tearDown() {
        MMKVUtil.AppConfig.loginType = 1
        MMKVUtil.User.isLogin = false
        MMKVUtil.User.token = ""
        App.loginResult = null
    }

    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(5000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun serverState() = JsonParser.parseString(StubApiServer.state()).asJsonObject["data"].asJsonObject

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** From the 我的 tab to the login page; types the phone, sends the code; the code the server sent. */
    private fun openLoginAndSendCode(phone: String): String {
        waitForText("我的")
        compose.onNodeWithText("我的").performClick()
        waitForText("去登陆/注册")
        compose.onNodeWithText("去登陆/注册").performClick()
        waitForText("获取验证码")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
        compose.onNodeWithText("获取验证码").performClick()
        waitForText("剩余", substring = true)
        compose.waitUntil(5000) { serverState()["codes"].asJsonObject.has(phone) }
        return serverState()["codes"].asJsonObject[phone].asJsonObject["code"].asString
    }

    @Test
    fun smsLoginShowsTheUserOnTheMyTab() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val code = openLoginAndSendCode("13800001111")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput(code)
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText("登录").performClick()
            waitForText("用户1111")
            assertTrue(MMKVUtil.User.isLogin)
            assertTrue(serverState()["tokens"].asJsonObject.has(MMKVUtil.User.token))
        }
    }

    @Test
    fun noAgreementOrAWrongCodeDoesNotLogIn() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val code = openLoginAndSendCode("13800002222")
            val wrong = ((code.toInt() + 1) % 1000000).toString().padStart(6, '0')
            compose.onAllNodes(hasSetTextAction())[1].performTextInput(wrong)
            compose.onNodeWithText("登录").performClick()
            compose.waitForIdle()
            assertEquals("请先阅读并同意用户协议和隐私政策", toast())
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText("登录").performClick()
            // the toast helper shows a toast after its predecessor's delay: the main looper's clock moves on
            compose.waitUntil(5000) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                toast() == "验证码错误或已过期"
            }
            assertFalse(MMKVUtil.User.isLogin)
            compose.onNodeWithText("欢迎登录").assertExists()
        }
    }
}
