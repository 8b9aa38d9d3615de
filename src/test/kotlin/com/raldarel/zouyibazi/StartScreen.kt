package com.raldarel.zouyibazi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command (`mvn -Pstart test`): the stub API server on a free local port, then App and
 * MainActivity made by Robolectric from the manifest; once the screen has settled it prints the screen's
 * semantics tree and writes a screenshot (system property `screenshot`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartScreen {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        println("API server: ${StubApiServer.url}")
        ActivityScenario.launch(MainActivity::class.java).use {
            // the screen settles: its timers run and the app's first requests come back
            compose.mainClock.advanceTimeBy(3000)
            Thread.sleep(1000)
            compose.waitForIdle()
            val roots = compose.onAllNodes(isRoot())
            println(roots.printToString(Int.MAX_VALUE))
            // each window in turn (the activity's, then dialogs over it), as the screen shows them
            val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            val screen = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(screen)
            windows.forEach { window ->
                val params = window.layoutParams as WindowManager.LayoutParams
                if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                // placed by its gravity (dialogs centre), as the window manager would
                val at = Rect()
                Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, screen.width, screen.height), at)
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                window.draw(canvas)
                canvas.restore()
            }
            val file = File(System.getProperty("screenshot", "start-screen.png"))
            file.outputStream().use { out -> screen.compress(Bitmap.CompressFormat.PNG, 100, out) }
            println("screenshot: ${file.absolutePath}")
        }
    }
}

fun main() {
    val result = JUnitCore.runClasses(StartScreen::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
