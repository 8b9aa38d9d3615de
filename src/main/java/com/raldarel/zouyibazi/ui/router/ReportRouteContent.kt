/*
 * Shows one navigation destination as a composable function of scope and back-stack entry. It
 * reads no arguments and passes only the stored controller to ReportPage.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.pages.ReportPage

class ReportRouteContent(val navController: NavHostController) :
  @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
  ) {
    ReportPage(navController)
  }
}
