package com.raldarel.zouyibazi

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    private fun reportedDataTypes() = JsonParser.parseString(StubApiServer.state()).asJsonObject
        .getAsJsonObject("data").getAsJsonArray("reports").map { it.asJsonObject["data_type"].asString }

    @Test
    fun startShowsTheSplashPageAndReportsFirstLaunchThenLaterLaunch() {
        val before = StubApiServer.let { it.url; reportedDataTypes().size }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("仅供传统文化研究参考 不具备科学依据").assertIsDisplayed()
            // first install: the privacy dialog over the splash page
            compose.waitUntil(3000) { compose.onAllNodesWithText("隐私政策及权限").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("隐私政策及权限").assertIsDisplayed()
            compose.waitUntil(5000) { reportedDataTypes().size > before }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(5000) { reportedDataTypes().size > before + 1 }
        }
        assertEquals(listOf("1", "4"), reportedDataTypes().drop(before))
    }

    @Test
    @Config(shadows = [CountingViewModelCreator::class], instrumentedPackages = ["com.raldarel.zouyibazi.ViewModelCreator"])
    fun hiltViewModelOfAPageComesFromViewModelCreatorAndOneNotInItsMapFromTheDefaultFactory() {
        StubApiServer.url
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("仅供传统文化研究参考 不具备科学依据").assertIsDisplayed()
            assertTrue("SplashPageVM" in CountingViewModelCreator.made)
            scenario.onActivity { ViewModelProvider(it)[NotInMapVM::class.java] }
            assertFalse("NotInMapVM" in CountingViewModelCreator.made)
        }
    }

    class NotInMapVM : ViewModel()
}

/** Notes the class of each view model ViewModelCreator makes. */
@Implements(ViewModelCreator::class)
class CountingViewModelCreator {
    @RealObject
    lateinit var creator: ViewModelCreator

    @Implementation
    fun get(): Any = reflector(Original::class.java, creator).get().also { made += it.javaClass.simpleName }

    @ForType(ViewModelCreator::class)
    interface Original {
        @Direct
        fun get(): Any
    }

    companion object {
        val made = mutableListOf<String>()
    }
}
