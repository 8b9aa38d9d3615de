/*
 * Suspending splash exit: it marks the first install as done, and sets up SDKs and the
 * phone-number auth helper when MainActivity is on top. It then hides the splash dialog, waits
 * half a second and opens the main page.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.blankj.utilcode.util.ActivityUtils
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.MainActivity
import com.raldarel.zouyibazi.util.MMKVUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import login.AuthConfigurator

class SplashNavigationCoroutine(
    private val splashDialog: MutableState<Boolean>,
    private val navController: NavHostController?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        MMKVUtil.AppConfig.isFirstInstallApp = false
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity is MainActivity) {
            App.instance.initSdks()
            // Auth is configured only when App holds a non-null helper after initSdks.
            if (App.instance.authHelper != null) {
                val mPhoneNumberAuthHelper: PhoneNumberAuthHelper =
                    App.instance.authHelper!!
                AuthConfigurator(mPhoneNumberAuthHelper)
            }
        }
        splashDialog.value = false
        delay(500)
        // Popping up to and including splash_page drops the splash from the back stack, so Back
        // from main_page cannot return to it; a null controller skips this step.
        navController?.navigate(
            "main_page",
            NavOptions.Builder().setPopUpTo("splash_page", true).build()
        )
    }
}
