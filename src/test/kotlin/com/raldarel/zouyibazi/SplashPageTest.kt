/*
 * Tests the privacy dialog that a first install shows over the splash page, and the pages reached
 * after it. Agreeing must start the SDKs, clear isFirstInstallApp and store the server's config,
 * so that a later launch skips the dialog. Disagreeing goes through NoExitAppUtils, a shadow of
 * AppUtils.exitApp that only sets a flag and finishes the activities. The agreement link is
 * checked by walking the activity's views with findWebView, and the about and contact pages are
 * reached by navigating the activity's navController directly.
 */
package com.raldarel.zouyibazi

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Unlike an assertion, this answers false when no node has the text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun agreeStartsTheSdksAndGoesToMainPageAndALaterStartGoesStraightThere() {
        StubApiServer.url
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("隐私政策及权限")
            compose.onNodeWithText("同意").performClick()
            compose.waitForText("首页")
            // A non-null authHelper is the sign that agreeing started the SDKs.
            assertNotNull(App.instance.authHelper)
            assertFalse(MMKVUtil.AppConfig.isFirstInstallApp)
            // the splash page's config call stored the server's config
            assertTrue(MMKVUtil.AppConfig.allConfigJson!!.contains("400-000-0000"))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The second launch still shows the splash text, then reaches the main page with no
            // dialog, because the first launch cleared isFirstInstallApp.
            compose.onNodeWithText("仅供传统文化研究参考 不具备科学依据").assertExists()
            compose.waitForText("我的")
            assertFalse(shown("隐私政策及权限"))
        }
    }

    @Test
    @Config(shadows = [NoExitAppUtils::class], instrumentedPackages = ["com.blankj.utilcode.util.AppUtils"])
    fun disagreeExitsTheApp() {
        StubApiServer.url
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("隐私政策及权限")
            compose.onNodeWithText("不同意").performClick()
            compose.waitForIdle()
            assertTrue(NoExitAppUtils.exited)
            // The shadow's finishAllActivities call is what leaves the activity finishing.
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun agreementLinkOpensTheWebPageWithItsUrlAndTitle() {
        StubApiServer.url
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("隐私政策及权限")
            // The substring match finds the text that holds the link, and its first child is what
            // gets clicked.
            compose.onNodeWithText("《用户协议》", substring = true).onChildAt(0).performClick()
            compose.waitForText("用户协议")
            scenario.onActivity {
                val web = findWebView(it.window.decorView)!!
                // The URL is compared in its decoded form, so any percent escapes in it must
                // appear unescaped in web.url.
                assertEquals(Uri.decode(GeneralUtil.getYYUrl("yhxy")), web.url)
            }
        }
    }

    @Test
    fun aboutShowsTheVersionAndContactTheConfigsContact() {
        StubApiServer.url
        // Skips the privacy dialog so the launch reaches the main page.
        MMKVUtil.AppConfig.isFirstInstallApp = false
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // the VIP tab loads the config and keeps its contact (VipPageVM.saveConfig)
            compose.waitForText("我的")
            compose.onNodeWithText("会员").performClick()
            compose.waitForText("月卡")
            // Navigates by route, because neither page is reached by a click here. navController
            // must already be set at this point.
            scenario.onActivity { it.navController!!.navigate("about_page") }
            compose.waitForText("关于我们")
            compose.onNodeWithText("版本号：1.0").assertExists()
            scenario.onActivity { it.navController!!.navigate("contact_page") }
            compose.waitForText("联系客服")
            compose.onNodeWithText("800000000").assertExists()
            compose.onNodeWithText("400-000-0000").assertExists()
        }
    }

    /**
     * Searches depth-first in child order. The first WebView found wins, and the result is null
     * when there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}

/** AppUtils.exitApp without System.exit, which would end the test JVM: only its activity finishing. */
@Implements(AppUtils::class)
class NoExitAppUtils {
    companion object {
        var exited = false

        /**
         * exitApp is a static method of AppUtils, so the shadow's method must be static as well.
         */
        @JvmStatic
        @Implementation
        fun exitApp() {
            exited = true
            // Finishes the activities in place of ending the process, so the test can check
            // isFinishing afterwards.
            ActivityUtils.finishAllActivities()
        }
    }
}
