/*
 * Drives the report page of the running app through Compose semantics under Robolectric, and
 * checks what reaches the stub server's complaint list. Each test launches MainActivity and walks
 * from the 我的 tab to the report page. It fills in content and contact, and may attach the one
 * picture the Images provider offers the picker. It then compares the complaints array before and
 * after the send. deviceImage must run before launch: it writes the 64-byte picture, registers the
 * provider under the media store authority and grants the image permission the picker reads with.
 */
package com.raldarel.zouyibazi.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.waitForText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The device's image store: one picture file. */
    class Images(private val path: String) : ContentProvider() {
        override fun onCreate() = true
        // Every query gets the same single row, whatever its selection or sort. The five values
        // are matched to the projection by position, so the caller must ask for exactly five
        // columns, since MatrixCursor rejects a row of another length. The third value is the
        // file's real length: 64 bytes for the picture deviceImage writes.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(p).apply { addRow(arrayOf<Any?>("p.png", path, File(path).length(), 100L, 0L)) }
        override fun getType(uri: Uri): String? = null
        // Writes are refused: insert gives no Uri, and delete and update report zero rows, so the
        // store always holds just the one picture.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        // A fresh login before each test. The tests read the stub server's state, not the app's,
        // to see what was sent.
        StubApiServer.logIn()
    }

    /**
     * Tests note this list's size before sending and read the new entry at that old size as index.
     * With 3 complaints before, the one added lands at index 3.
     */
    private fun complaints() = StubApiServer.state()["complaints"].asJsonArray

    private fun openReportPage() {
        compose.waitForText("我的")
        compose.onNodeWithText("我的").performClick()
        // 举报 may lie below the fold of the 我的 page, so the last scrollable node holding 设置 is
        // scrolled until 举报 is reached, before it is tapped.
        compose.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("设置"))).onLast().performScrollToNode(hasText("举报"))
        compose.onNodeWithText("举报").performClick()
        // The content field's placeholder marks that the report page has opened.
        compose.waitForText("请输入举报内容")
    }

    // the device's one picture, readable by the app
    private fun deviceImage(): File {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Writes 64 bytes, 0 to 63; the first test checks that the uploaded file reports this
        // size.
        val png = File(app.cacheDir, "p.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Registered under MediaStore.AUTHORITY, so the app's media queries reach Images and see
        // only this file.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Images(png.path))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) // SDK 35: the image permission alone
        return png
    }

    // from the add slot to the picker, picks the picture and comes back
    private fun pickPhoto() {
        compose.onNodeWithContentDescription("添加图片").performClick()
        compose.waitForText("照片")
        // Selectable items may not be there yet when 照片 shows, so this waits up to five seconds
        // for one before picking the first.
        compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(androidx.compose.ui.test.isSelectable()).onFirst().performClick()
        compose.onNodeWithText("确定").performClick()
        compose.waitForText("请输入举报内容")
    }

    private fun fillAndSend() {
        compose.onNode(hasSetTextAction() and hasText("请输入举报内容")).performTextInput("这个页面的内容有问题请处理")
        compose.onNode(hasSetTextAction() and hasText("请输入联系方式")).performTextInput("13800000000")
        // hasClickAction tells the send button apart from other nodes whose text is 举报.
        compose.onNode(hasText("举报") and hasClickAction()).performClick()
    }

    @Test
    fun reportWithContentContactAndAPickedPhotoReachesTheServer() {
        val png = deviceImage()
        // Counted before launch, so the complaint this test sends sits at this index.
        val before = complaints().size()
        ActivityScenario.launch(MainActivity::class.java).use {
            openReportPage()
            compose.onNode(hasSetTextAction() and hasText("请输入举报内容")).performTextInput("这个页面的内容有问题请处理")
            compose.onNode(hasSetTextAction() and hasText("请输入联系方式")).performTextInput("13800000000")
            compose.onNodeWithContentDescription("添加图片").performClick()
            compose.waitForText("照片")
            compose.onAllNodesWithText("确定").onFirst().performClick() // nothing picked yet: stays
            compose.waitForIdle()
            compose.onNodeWithText("照片").assertExists()
            compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.isSelectable()).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(androidx.compose.ui.test.isSelectable()).onFirst().performClick()
            compose.onNodeWithText("确定").performClick()
            // Seeing the contact typed earlier means the page is back from the picker with its
            // fields kept.
            compose.waitForText("13800000000")
            // The thumbnail's content description is the picked file's path.
            compose.onNodeWithContentDescription(png.path).assertExists()
            compose.onNode(hasText("举报") and hasClickAction()).performClick()
            compose.waitUntil(5000) { complaints().size() > before }
            val sent = complaints()[before].asJsonObject
            assertEquals("这个页面的内容有问题请处理", sent["content"].asString)
            assertEquals("13800000000", sent["contact_information"].asString)
            // One file, reported at 64 bytes: the length the provider gave and the bytes
            // deviceImage wrote.
            assertEquals(1, sent["files"].asJsonArray.size())
            assertEquals(64, sent["files"].asJsonArray[0].asJsonObject["size"].asInt)
        }
    }

    @Test
    fun aRemovedPhotoIsNotUploaded() {
        val png = deviceImage()
        ActivityScenario.launch(MainActivity::class.java).use {
            openReportPage()
            // Counted after the page opens, unlike the first test; nothing is sent until
            // fillAndSend.
            val before = complaints().size()
            // beside the add slot, a removed photo's slot is emptied
            pickPhoto()
            compose.onNodeWithContentDescription("删除图片").performClick()
            compose.waitForIdle()
            compose.onNodeWithContentDescription(png.path).assertDoesNotExist()
            // three photos take the add slot; a removed one becomes it again
            repeat(3) { pickPhoto() }
            compose.onNodeWithContentDescription("添加图片").assertDoesNotExist()
            // Each pick adds the same single picture, so the three slots differ only by position.
            // The second delete button removes the middle one, leaving two to upload.
            compose.onAllNodesWithContentDescription("删除图片")[1].performClick()
            compose.waitForIdle()
            compose.onNodeWithContentDescription("添加图片").assertExists()
            fillAndSend()
            compose.waitUntil(5000) { complaints().size() > before }
            assertEquals(2, complaints()[before].asJsonObject["files"].asJsonArray.size())
        }
    }

    @Test
    fun emptyContentOrTheServersRefusalShowsItsMessageAndSendsNothing() {
        val before = complaints().size()
        // The text of the latest toast Robolectric recorded, or null when none has been shown.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text }
        ActivityScenario.launch(MainActivity::class.java).use {
            openReportPage()
            compose.onNode(hasSetTextAction() and hasText("请输入联系方式")).performTextInput("13800000000")
            compose.onNode(hasText("举报") and hasClickAction()).performClick()
            compose.waitForIdle()
            // Empty content is caught by the page before any request, so this toast is the page's
            // own message.
            assertEquals("举报内容不能为空", toast())
            // ten spaces pass the page's length check; the server refuses them
            compose.onNode(hasSetTextAction() and hasText("请输入举报内容")).performTextInput(" ".repeat(10))
            compose.onNode(hasText("举报") and hasClickAction()).performClick()
            // Each check idles the main looper, so a toast raised after the server's reply has
            // been posted before it is read.
            compose.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); toast() == "请填写反馈内容" }
            // The page stays open after the refusal, and neither attempt added a complaint.
            compose.onNode(hasText("举报") and hasClickAction()).assertExists()
            assertEquals(before, complaints().size())
        }
    }
}
