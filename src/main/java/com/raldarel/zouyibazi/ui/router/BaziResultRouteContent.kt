/*
 * Opens the result page for a chart described by route values. It reads gender and zhen as Ints
 * and ten other values as strings, each with a fallback. It then turns the Ints back into text for
 * BaziCoreParams, whose eleventh position is always "1".
 */
package com.raldarel.zouyibazi.ui.router

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.ui.pages.BaziCoreResultPage

class BaziResultRouteContent(val navController: NavHostController) :
  @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
  ) {
    val gender: Int
    // Bundle.getInt returns 0 for an absent key, so the fallbacks here and for zhen (2) apply only
    // when the entry has no arguments bundle. Both keys have IntType in NavArgumentTypeSetter.
    gender = navBackStackEntry.arguments?.getInt("gender") ?: 0
    val year: String
    var tempValue = navBackStackEntry.arguments?.getString("year")
    // Missing date parts default to "2005", "5", "5", "0" and "0". A missing name, province, city
    // or county becomes empty text, and a missing baziwei becomes "bazi".
    year = tempValue ?: "2005"
    val month: String
    tempValue = navBackStackEntry.arguments?.getString("month")
    month = tempValue ?: "5"
    val day: String
    tempValue = navBackStackEntry.arguments?.getString("day")
    day = tempValue ?: "5"
    val hour: String
    tempValue = navBackStackEntry.arguments?.getString("hour")
    hour = tempValue ?: "0"
    val minute: String
    tempValue = navBackStackEntry.arguments?.getString("minute")
    minute = tempValue ?: "0"
    var zhen: Int
    zhen = navBackStackEntry.arguments?.getInt("zhen")?:2
    val name: String
    tempValue = navBackStackEntry.arguments?.getString("name")
    name = tempValue ?: ""
    val province: String
    tempValue = navBackStackEntry.arguments?.getString("province")
    province = tempValue ?: ""
    val city: String
    tempValue = navBackStackEntry.arguments?.getString("city")
    city = tempValue ?: ""
    val baziwei: String
    tempValue = navBackStackEntry.arguments?.getString("baziwei")
    baziwei = tempValue ?: "bazi"
    val county: String
    tempValue = navBackStackEntry.arguments?.getString("county")
    county = tempValue ?: ""
    BaziCoreResultPage(navController,
      BaziCoreParams(gender.toString(),year,month,day,hour,minute,zhen.toString(),name,province,city,1.toString(),county,          baziwei=baziwei))
  }
}
