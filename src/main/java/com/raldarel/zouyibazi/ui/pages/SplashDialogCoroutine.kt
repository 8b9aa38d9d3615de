/*
 * Launches SplashNavigationTask in a new coroutine of the given scope and returns immediately,
 * without waiting for the navigation to finish.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun SplashDialogCoroutine(scope: CoroutineScope, navController: NavHostController, splashDialog: MutableState<Boolean>) {
    scope.launch {
        //处理导航
        SplashNavigationTask(splashDialog, navController)
    }
}
