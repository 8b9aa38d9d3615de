/*
 * Starts App under Robolectric and checks what its startup and MMKVUtil store. The first test
 * expects a first-install start: the channel is saved and no auth helper is built. The second
 * writes through MMKVUtil properties and reads the raw MMKV stores by id and key, so renaming a
 * property or a store id makes it fail.
 */
package com.raldarel.zouyibazi

import androidx.test.core.app.ApplicationProvider
import com.raldarel.zouyibazi.util.MMKVUtil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartStoresChannelFromManifestAndSkipsSdksOnFirstInstall() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // App.instance must be the very application object that Robolectric created.
        assertTrue(App.instance === app)
        // loadChannel wrote the manifest's UMENG_CHANNEL under the property's name
        assertEquals("guanwang", MMKVUtil.AppConfig.kv.decodeString("appChannel"))
        assertTrue(MMKVUtil.AppConfig.isFirstInstallApp)
        assertNull(app.authHelper)
    }

    @Test
    fun storedValuesAreReadBackUnderTheNamesTheyAreWrittenAcrossInstances() {
        ApplicationProvider.getApplicationContext<App>()
        MMKVUtil.User.isLogin = true
        MMKVUtil.AppConfig.loginType = 2
        MMKVUtil.User.token = "t1"
        assertTrue(MMKV.mmkvWithID("user").decodeBool("isLogin", false))
        // The default passed here is 1, unlike the expected 2, so a missing key fails the test
        // instead of passing.
        assertEquals(2, MMKV.mmkvWithID("appConfig").decodeInt("loginType", 1))
        assertEquals(2, MMKVUtil.AppConfig.loginType)
        assertEquals("t1", MMKV.mmkvWithID("user").decodeString("token"))
    }
}
