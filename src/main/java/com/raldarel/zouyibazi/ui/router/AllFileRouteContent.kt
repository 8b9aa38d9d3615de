/*
 * Shows one navigation destination as a composable function of scope and back-stack entry. It
 * reads nothing from the entry and passes its stored controller and shared GlobalVM straight to
 * AllFilePage.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.pages.AllFilePage
import com.raldarel.zouyibazi.ui.vm.GlobalVM

class AllFileRouteContent(
  val navController: NavHostController,
  val globalVM: GlobalVM,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
  ) {
    AllFilePage(navController,globalVM)
  }
}
