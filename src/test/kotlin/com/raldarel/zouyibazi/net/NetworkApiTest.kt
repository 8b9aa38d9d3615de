package com.raldarel.zouyibazi.net

import com.google.gson.JsonParser
import com.raldarel.zouyibazi.StubApiServer
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {

    private val ok = """{"code":2000,"message":"success","data":null}"""

    @Test
    fun tokenWrittenAtLoginIsSentAsTheTokenHeader() = runBlocking {
        StubApiServer.url
        val login = apiService.goLogin(mutableMapOf("mb_token" to "one-click-token"))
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
            assertNull(server.takeRequest().getHeader("Cookie"))
            assertEquals("sid=s1", server.takeRequest().getHeader("Cookie"))
            assertEquals("sid=s1", server.takeRequest().getHeader("Cookie"))
        }
    }

    @Test
    fun reportSendsItsTextPartsAsPlainText() = runBlocking {
        StubApiServer.url
        assertEquals(2000, apiService.report("卦象不准", "qq 12345", emptyList()).code)
        val complaint = JsonParser.parseString(StubApiServer.state()).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("complaints").last().asJsonObject
        assertEquals("卦象不准", complaint["content"].asString)
        assertEquals("qq 12345", complaint["contact_information"].asString)
    }

    @Test
    fun looseEnvelopeAndDataStillParse() = runBlocking {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"code":"2000","message":null,"data":{"from":1.0,"last_page":"3","data":null}}"""))
            val page = NetworkApi().getApi(APIService::class.java, server.url("/").toString()).getHistory(1)
            assertEquals(2000, page.code)
            assertEquals("", page.message)
            assertEquals(3, page.data.last_page)
        }
    }
}
