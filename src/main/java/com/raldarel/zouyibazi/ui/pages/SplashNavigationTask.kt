/*
 * On a first install it sets splashDialog to false and, 500 ms later, back to true. Otherwise it
 * waits 1.5 s and navigates to main_page, popping splash_page off the back stack.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.delay

internal suspend fun SplashNavigationTask(
    splashDialog: MutableState<Boolean>,
    navController: NavHostController?
) {
    if (MMKVUtil.AppConfig.isFirstInstallApp) {
        // Setting it to false first makes the later true a real state change.
        splashDialog.value = false
        delay(500)
        splashDialog.value = true
    } else {
        delay(1500)
        navController?.navigate(
            route = "main_page",
            navOptions = NavOptions.Builder()
                .setPopUpTo("splash_page", inclusive = true)
                .build()
        )

    }
}
