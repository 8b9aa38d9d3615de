/*
 * Builds the analysis page for a navigation destination. Each call reads eight string arguments
 * from the back-stack entry, puts a fixed fallback in place of any missing one, and packs them in
 * the order shown into BaziweiAnalyseParams for BaziAnalyzePage.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziweiAnalyseParams
import com.raldarel.zouyibazi.ui.pages.BaziAnalyzePage

class AnalyseRouteContent(val navController: NavHostController) :
  @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
  ) {
    // getString yields null when the entry has no arguments bundle or the key is absent, so the
    // elvis value applies. Gender, gongli, name, nongli and uuid fall back to empty text.
    val gender: String
    var tempValue = navBackStackEntry.arguments?.getString("gender")
    gender = tempValue ?: ""
    val gongli: String
    tempValue = navBackStackEntry.arguments?.getString("gongli")
    gongli = tempValue ?: ""
    val name: String
    tempValue = navBackStackEntry.arguments?.getString("name")
    name = tempValue ?: ""
    val address: String
    tempValue = navBackStackEntry.arguments?.getString("address")
    address = tempValue ?: "未知"
    val shuxing: String
    // The key is spelled "shuxaing", matching analyseShuxaingStringArgument; if it is missing the
    // value becomes "00", the same fallback county uses.
    tempValue = navBackStackEntry.arguments?.getString("shuxaing")
    shuxing = tempValue ?: "00"
    val county: String
    tempValue = navBackStackEntry.arguments?.getString("county")
    county = tempValue ?: "00"
    val nongli: String
    tempValue = navBackStackEntry.arguments?.getString("nongli")
    nongli = tempValue ?: ""
    val uuid: String
    tempValue = navBackStackEntry.arguments?.getString("uuid")
    uuid = tempValue ?: ""
    // Underscores in the address become spaces before the page sees it, so "a_b" arrives as "a b".
    BaziAnalyzePage(navController,
      BaziweiAnalyseParams(gender,
        gongli,
        name,
        address.replace("_"," "),
        shuxing,
        county,
        nongli,
        uuid
      ))
  }
}
