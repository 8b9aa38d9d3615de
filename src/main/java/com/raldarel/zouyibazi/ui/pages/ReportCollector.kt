/*
 * Suspends while collecting the view model's effects, handing each one to NavigationEventCollector
 * with this controller.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

suspend fun ReportCollector(vm: ReportViewModel, navController: NavHostController) {
    vm.effects.collect(NavigationEventCollector(navController, 1))
}
