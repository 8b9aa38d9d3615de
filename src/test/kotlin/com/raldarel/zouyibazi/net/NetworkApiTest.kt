/*
 * Tests the app's network layer against two servers. The stub API server covers the token header,
 * report uploads and server error codes, and OkHttp's MockWebServer covers cookies and loosely
 * typed JSON. errorOf runs a call through launchRequest on a new GlobalVM and polls until the
 * error handler fires, which turns the app's error path into a value the tests can assert on.
 */
package com.raldarel.zouyibazi.net

import android.os.Looper
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.ext.launchRequest
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {

    /** Runs api the way the view models do (launchRequest) and returns what reached its error handler. */
    private fun <T : Any> errorOf(api: suspend () -> ApiResponse<T>): AppException? {
        var error: AppException? = null
        // Successes are ignored; only the error handler stores anything.
        GlobalVM().launchRequest(api, {}, { error = it })
        // Gives up after 10 seconds and returns null, so the callers' !! then fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (error == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs whatever launchRequest queued there, and the sleep lets
            // the request progress between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return error
    }

    /**
     * A success envelope: code 2000 with null data.
     */
    private val ok = """{"code":2000,"message":"success","data":null}"""

    @Test
    fun tokenWrittenAtLoginIsSentAsTheTokenHeader() = runBlocking {
        StubApiServer.url
        val login = apiService.goLogin(mutableMapOf("mb_token" to "one-click-token"))
        // getUserInfo sends the stored token, so its answer must be for the same user.
        MMKVUtil.User.token = login.data.token
        val info = apiService.getUserInfo()
        assertEquals(2000, info.code)
        assertEquals(login.data.user_id, info.data.user_id)
    }

    @Test
    fun cookieSetByTheServerIsSentBackAndAfterANewNetworkApi() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(ok).addHeader("Set-Cookie", "sid=s1; Max-Age=3600; Path=/"))
            server.enqueue(MockResponse().setBody(ok))
            server.enqueue(MockResponse().setBody(ok))
            val service = NetworkApi().getApi(APIService::class.java, server.url("/").toString())
            service.loginOut()
            service.loginOut()
            // a new NetworkApi starts with an empty cookie cache: the cookie comes from SharedPreferences
            NetworkApi().getApi(APIService::class.java, server.url("/").toString()).loginOut()
            // takeRequest returns requests in order. The first went out before any cookie existed.
            assertNull(server.takeRequest().getHeader("Cookie"))
            // The second call sends back the cookie stored from the first answer.
            assertEquals("sid=s1", server.takeRequest().getHeader("Cookie"))
            assertEquals("sid=s1", server.takeRequest().getHeader("Cookie"))
        }
    }

    @Test
    fun reportSendsItsTextPartsAsPlainText() = runBlocking {
        StubApiServer.url
        assertEquals(2000, apiService.report("卦象不准", "qq 12345", emptyList()).code)
        val complaint = StubApiServer.state().getAsJsonArray("complaints").last().asJsonObject
        assertEquals("卦象不准", complaint["content"].asString)
        assertEquals("qq 12345", complaint["contact_information"].asString)
    }

    @Test
    fun looseEnvelopeAndDataStillParse() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"code":"2000","message":null,"data":{"from":1.0,"last_page":"3","data":null}}"""))
            val page = NetworkApi().getApi(APIService::class.java, server.url("/").toString()).getHistory(1)
            assertEquals(2000, page.code)
            // A null message becomes an empty string, and "3" becomes the int 3.
            assertEquals("", page.message)
            assertEquals(3, page.data.last_page)
        }
    }

    @Test
    fun serverCodeOtherThan2000ReachesTheErrorHandlerWithTheServersMessage() {
        StubApiServer.url
        // no login: the server answers 4003
        val error = errorOf { apiService.getUserInfo() }!!
        assertEquals(4003, error.errCode)
        assertEquals("请先登录", error.errorMsg)
    }

    @Test
    fun connectionRefusedReachesTheErrorHandlerAsANetworkError() {
        // Binds a free port and closes it at once, so nothing listens there and the connection is
        // refused.
        val port = ServerSocket(0).use { it.localPort }
        val error = errorOf { NetworkApi.INSTANCE.getApi(APIService::class.java, "http://127.0.0.1:$port/").getConfigAll() }!!
        // The error carries NETWORK_ERROR's key as its code and its value as its message.
        assertEquals(Error.NETWORK_ERROR.key, error.errCode)
        assertEquals(Error.NETWORK_ERROR.value, error.errorMsg)
    }
}
