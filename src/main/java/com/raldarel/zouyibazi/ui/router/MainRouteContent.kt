/*
 * Shows one navigation destination as a composable function of scope and back-stack entry. It
 * reads nothing from the entry and passes its stored controller and shared GlobalVM straight to
 * MainPage.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.pages.MainPage
import com.raldarel.zouyibazi.ui.vm.GlobalVM

class MainRouteContent(
  val navController: NavHostController,
  val globalVM: GlobalVM,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
  ) {
    MainPage(navController,globalVM)
  }
}
