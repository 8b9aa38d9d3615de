/*
 * Suspends while collecting globalVM.effects, handing each emitted item to a
 * NavigationEventCollector built from navController and 0.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM

suspend fun CollectNavigationEffect(
    globalVM: GlobalVM, navController: NavHostController
) {
    globalVM.effects.collect(NavigationEventCollector(navController, 0))
}
