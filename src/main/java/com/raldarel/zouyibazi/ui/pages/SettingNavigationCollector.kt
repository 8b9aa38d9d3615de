/*
 * Suspends while collecting settings view-model effects and passes each one to a NavigateAction
 * built on the nav controller.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.SettingPageVM

/**
 * 订阅设置页面 ViewModel 的事件流，并交给导航控制器处理。
 */
internal suspend fun SettingNavigationCollector(
    vm: SettingPageVM,
    navController: NavHostController,
) {
    vm.effects.collect(NavigateAction(navController))
}
