/*
 * Robolectric UI tests of the login flows. They cover SMS code login, the privacy dialog that
 * opens when the agreement is unticked, a wrong code, the WeChat switch with a WeChat answer
 * delivered to WXEntryActivity, and the one-click login dialog. setUp stores a logged-out state
 * and login type 3 in MMKV before each launch. tearDown puts login type 1 back and clears the
 * login, so state does not carry over between tests. The wait helpers run the main looper inside
 * each check, so posted work and delayed toasts happen while waiting.
 */
package com.raldarel.zouyibazi.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.oneClickButton
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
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
        // The property is read only for its getter's effect; the value is unused.
        StubApiServer.url
        MMKVUtil.AppConfig.isFirstInstallApp = false
        // login type 3: the 我的 tab's prompt opens the SMS login page
        MMKVUtil.AppConfig.loginType = 3
        MMKVUtil.User.isLogin = false
        MMKVUtil.User.token = ""
        // A result left from an earlier test would otherwise still be held by App.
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
        // Idling runs the main looper's posted tasks before each check.
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Null when no toast has been shown or it has no message view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun waitForToast(text: String) = compose.waitUntil(5000) {
        // the toast helper shows a toast after its predecessor's delay: the main looper's clock moves on
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        toast() == text
    }

    private fun openLoginPage() {
        waitForText("我的")
        compose.onNodeWithText("我的").performClick()
        waitForText("去登陆/注册")
        compose.onNodeWithText("去登陆/注册").performClick()
    }

    /** From the 我的 tab to the login page; types the phone, sends the code; the code the server sent. */
    private fun openLoginAndSendCode(phone: String): String {
        openLoginPage()
        waitForText("获取验证码")
        // The first settable text field is the phone number.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
        compose.onNodeWithText("获取验证码").performClick()
        waitForText("剩余", substring = true)
        // The server records each sent code in its state under the phone number; the test waits
        // for that entry, then reads the code.
        compose.waitUntil(5000) { StubApiServer.state()["codes"].asJsonObject.has(phone) }
        return StubApiServer.state()["codes"].asJsonObject[phone].asJsonObject["code"].asString
    }

    /** A first start with one-click login. */
    private fun launchFirstStart(): ActivityScenario<MainActivity> {
        MMKVUtil.AppConfig.isFirstInstallApp = true
        MMKVUtil.AppConfig.loginType = 1
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /** The splash privacy dialog's 同意 configures the one-click page; then 我的 opens it. */
    private fun openOneClickPage(): Dialog {
        waitForText("隐私政策及权限")
        compose.onNodeWithText("同意").performClick()
        openLoginPage()
        // The one-click page is a Dialog, the latest one shown, and it must be showing.
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @Test
    fun smsLoginClosesThePageAndShowsTheUserOnTheMyTab() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val code = openLoginAndSendCode("13800001111")
            // The second text field takes the code.
            compose.onAllNodes(hasSetTextAction())[1].performTextInput(code)
            // Ticks the agreement so login goes ahead without the privacy dialog.
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText("登录").performClick()
            // The name shown is 用户 followed by the phone's last four digits.
            waitForText("用户1111")
            assertFalse(shown("欢迎登录"))
            assertTrue(MMKVUtil.User.isLogin)
            // The stored token is one the server issued.
            assertTrue(StubApiServer.state()["tokens"].asJsonObject.has(MMKVUtil.User.token))
        }
    }

    @Test
    fun anUntickedAgreementOpensThePrivacyDialogAndAWrongCodeShowsTheServersMessage() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val code = openLoginAndSendCode("13800002222")
            // The code plus one, wrapped below 1000000 and padded to six digits, always differs
            // from the real code: "999999" becomes "000000".
            val wrong = ((code.toInt() + 1) % 1000000).toString().padStart(6, '0')
            compose.onAllNodes(hasSetTextAction())[1].performTextInput(wrong)
            // Logging in with the box unticked opens the privacy dialog; 不同意 closes it and leaves
            // the box off.
            compose.onNodeWithText("登录").performClick()
            compose.onNodeWithText("不同意").performClick()
            assertFalse(shown("隐私政策及权限"))
            compose.onNode(isToggleable()).assertIsOff()
            compose.onNodeWithText("登录").performClick()
            // 同意 ticks the box and lets the login go on with the wrong code.
            compose.onNodeWithText("同意").performClick()
            compose.onNode(isToggleable()).assertIsOn()
            waitForToast("验证码错误或已过期")
            assertFalse(MMKVUtil.User.isLogin)
            compose.onNodeWithText("欢迎登录").assertExists()
        }
    }

    @Test
    fun theSwitchShowsWeChatLoginWhichFailsWithoutWeChatAndAWeChatCodeLogsIn() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openLoginPage()
            waitForText("欢迎登录")
            // 其他方式登录 leaves the phone form, so 欢迎登录 disappears.
            compose.onNodeWithText("其他方式登录").performClick()
            assertFalse(shown("欢迎登录"))
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText("微信登录").performClick()
            // The test device has no WeChat, so the app refuses with a toast.
            waitForToast("未安装微信")
            assertFalse(MMKVUtil.User.isLogin)
            // WeChat's answer, as WeChat sends it, reaches the app's WXEntryActivity
            val app = ApplicationProvider.getApplicationContext<App>()
            // A SendAuth response carrying the code, put into a bundle with the token key, as a
            // WeChat answer arrives.
            val answer = Bundle().also { SendAuth.Resp().apply { code = "wx-code-1" }.toBundle(it) }
            answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
            MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; bundle = answer })
            // The intent that MMessageActV2.send started is fed to a WXEntryActivity built by
            // Robolectric, which hands the answer to the app.
            Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
            waitForText("微信用户", substring = true)
            assertFalse(shown("手机号登录"))
            // The server records the login under "we:" plus the WeChat code.
            assertTrue(StubApiServer.state()["logins"].asJsonObject.has("we:wx-code-1"))
        }
    }

    @Test
    fun oneClickPageShowsTheAppsLayoutAndItsButtonLogsIn() {
        launchFirstStart().use {
            val page = openOneClickPage()
            // The dialog uses the app's own layout, whose WeChat login view is visible.
            assertTrue(page.findViewById<View>(R.id.view_click_wechat_login)!!.isShown)
            oneClickButton()!!.performClick()
            // The login flag is polled while the main looper idles, since it is set
            // asynchronously.
            compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); MMKVUtil.User.isLogin }
            waitForText("用户${MMKVUtil.User.uid}")
            // A successful login closes the dialog.
            assertFalse(page.isShowing)
        }
    }

    @Test
    fun oneClickPagesPhoneButtonOpensTheLoginPage() {
        launchFirstStart().use {
            val page = openOneClickPage()
            page.findViewById<View>(R.id.view_click_phone_login)!!.performClick()
            waitForText("欢迎登录")
            // The phone button closes the dialog as well as opening the login page.
            assertFalse(page.isShowing)
        }
    }
}
