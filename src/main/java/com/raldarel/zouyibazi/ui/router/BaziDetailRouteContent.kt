/*
 * Opens the result page for an existing record. It reads an id and a baziwei value from the
 * back-stack entry and passes the id next to a fixed BaziCoreParams, in which only baziwei comes
 * from the route.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.ui.pages.BaziCoreResultPage

class BaziDetailRouteContent(val navController: NavHostController) :
  @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
  ) {
    val id: String
    var tempValue = navBackStackEntry.arguments?.getString("id")
    // A missing id becomes empty text, and a missing baziwei becomes "bazi".
    id = tempValue ?: ""
    val baziwei: String
    tempValue = navBackStackEntry.arguments?.getString("baziwei")
    baziwei = tempValue ?: "bazi"
    BaziCoreResultPage(navController,
      BaziCoreParams("0", "", "", "", "", "", "2", "", "", "", "1", baziwei = baziwei), id)
  }
}
