/*
 * Launches MainActivity under Robolectric against the stub API server and checks three start-up
 * paths. The first test launches twice and expects a first install to show the splash text and the
 * privacy dialog and report "1", and a later launch to report "4". The second swaps
 * ViewModelCreator for CountingViewModelCreator, which passes each get() on to the real method and
 * records the made class's simple name in a shared list. The third posts a login message on
 * EventBus and checks the login that MMKVUtil and App.loginResult end up holding.
 */
package com.raldarel.zouyibazi

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.raldarel.zouyibazi.util.MMKVUtil
import login.LoginEventMessage
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Reads the server's whole report log. The server lives for the whole test JVM, so the log
     * also holds reports from earlier tests.
     */
    private fun reportedDataTypes() = StubApiServer.state().getAsJsonArray("reports").map { it.asJsonObject["data_type"].asString }

    @Test
    fun startShowsTheSplashPageAndReportsFirstLaunchThenLaterLaunch() {
        // Reading url inside let starts the server before counting. The reports already there
        // become this test's offset: with 3 earlier reports, this test's are the fourth and fifth.
        val before = StubApiServer.let { it.url; reportedDataTypes().size }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("仅供传统文化研究参考 不具备科学依据").assertIsDisplayed()
            // first install: the privacy dialog over the splash page
            compose.waitUntil(3000) { compose.onAllNodesWithText("隐私政策及权限").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("隐私政策及权限").assertIsDisplayed()
            // the report's success marks it uploaded, so later launches report 4
            compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); MMKVUtil.AppConfig.hasUpedADZZ }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waits for the second launch's report: with before = 3 it waits until the log holds
            // 5.
            compose.waitUntil(5000) { reportedDataTypes().size > before + 1 }
        }
        // drop(before) leaves just this test's two reports, in launch order.
        assertEquals(listOf("1", "4"), reportedDataTypes().drop(before))
    }

    @Test
    @Config(shadows = [CountingViewModelCreator::class], instrumentedPackages = ["com.raldarel.zouyibazi.ViewModelCreator"])
    fun hiltViewModelOfAPageComesFromViewModelCreatorAndOneNotInItsMapFromTheDefaultFactory() {
        StubApiServer.url
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("仅供传统文化研究参考 不具备科学依据").assertIsDisplayed()
            // MainActivity's GlobalVM, then the splash page's hiltViewModel()
            assertEquals(listOf("GlobalVM", "SplashPageVM"), CountingViewModelCreator.made)
            // This view model is asked for straight from a ViewModelProvider. The unchanged list
            // afterwards shows that ViewModelCreator.get was not called for it.
            scenario.onActivity { ViewModelProvider(it)[NotInMapVM::class.java] }
            assertEquals(listOf("GlobalVM", "SplashPageVM"), CountingViewModelCreator.made)
        }
    }

    @Test
    fun oneClickTokenPostedOnEventBusLogsInAndRefreshesTheUser() {
        StubApiServer.url
        ActivityScenario.launch(MainActivity::class.java).use {
            EventBus.getDefault().post(LoginEventMessage(1, "one-click-token"))
            // LOGIN_EVENT -> api/login; then LOGIN_SUCCESS -> api/userinfo, whose answer replaces loginResult (no token)
            compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); App.loginResult?.token == "" }
            assertTrue(MMKVUtil.User.isLogin)
            assertTrue(MMKVUtil.User.token!!.isNotEmpty())
            assertEquals(App.loginResult!!.user_id, MMKVUtil.User.uid)
        }
    }

    class NotInMapVM : ViewModel()
}

/** Notes the class of each view model ViewModelCreator makes. */
@Implements(ViewModelCreator::class)
class CountingViewModelCreator {
    @RealObject
    lateinit var creator: ViewModelCreator

    /**
     * Calls the real get through the reflector, so the shadow does not call itself, and records
     * the name only once the object is made.
     */
    @Implementation
    fun get(): Any = reflector(Original::class.java, creator).get().also { made += it.javaClass.simpleName }

    @ForType(ViewModelCreator::class)
    interface Original {
        @Direct
        fun get(): Any
    }

    companion object {
        /**
         * Names are appended in creation order, because the test compares the list exactly.
         */
        val made = mutableListOf<String>()
    }
}
