/*
 * Function object that, when called, launches SplashNavigationCoroutine in the given scope with
 * the splash-dialog flag and navigation controller, returning without waiting for it.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplashLaunchLambda(
    val scope: CoroutineScope,
    val splashDialog: MutableState<Boolean>,
    val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = SplashNavigationCoroutine(splashDialog, navController))
    }
}
