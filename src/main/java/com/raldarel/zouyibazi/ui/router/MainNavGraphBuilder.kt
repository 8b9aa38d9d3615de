/*
 * Builds the app's navigation graph: calling the object with a NavGraphBuilder adds one composable
 * destination for each route string listed below. The class implements (NavGraphBuilder) -> Unit,
 * so an instance can be passed where a graph-building lambda is expected. The NavHostController
 * and GlobalVM given at construction are handed to the screens, and every destination receives the
 * same controller. Routes with placeholders declare typed arguments from NavArgumentTypeSetter.
 * Some destinations read those values from the back-stack entry here, while others pass the whole
 * entry on to a route content object.
 */
package com.raldarel.zouyibazi.ui.router

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.raldarel.zouyibazi.ui.pages.AboutPage
import com.raldarel.zouyibazi.ui.pages.ContactPage
import com.raldarel.zouyibazi.ui.pages.LoginNavWrapper
import com.raldarel.zouyibazi.ui.pages.SettingPage
import com.raldarel.zouyibazi.ui.pages.TestPage
import com.raldarel.zouyibazi.ui.pages.VipPageSingle
import com.raldarel.zouyibazi.ui.pages.WebPage
import com.raldarel.zouyibazi.ui.vm.GlobalVM

class MainNavGraphBuilder(
    private val navController: NavHostController,
    private val globalVM: GlobalVM
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
       // Route strings are the keys used for navigation, and navigating to a string that matches
       // none of these destinations fails.
       builder.composable("splash_page"){
          // Builds a content object and calls it with the composable's animated scope (this) and
          // the back-stack entry (it).
          SplashRouteContent(navController)(this, it)
       }
       builder.composable("main_page") {
          MainRouteContent(navController, globalVM)(this, it)
       }
       // Each {placeholder} name must match a navArgument name so the value is parsed with that
       // argument's type; for example, login_page?type=2 puts 2 into the bundle as an Int.
       builder.composable("login_page?type={type}",
          arguments = listOf(
             navArgument("type", NavArgumentTypeSetter.loginTypeIntArgument))
       ) { backStackEntry ->
          val typeArgument = backStackEntry.arguments?.getInt("type") ?: 1
          // hiltViewModel() here is scoped to this back-stack entry, so its ViewModel is cleared
          // when the login destination is popped.
          LoginNavWrapper(navController, typeArgument, globalVM, hiltViewModel())()
       }
       // The url value sits inside a query string, so a raw url containing & or ? would split the
       // query unless it arrives encoded.
       builder.composable("web_page?url={url}&title={title}", arguments = listOf(
             navArgument("url", NavArgumentTypeSetter.webUrlStringArgument),
         navArgument("title", NavArgumentTypeSetter.webTitleStringArgument)
       )) { backStackEntry ->
          val urlArgument = backStackEntry.arguments?.getString("url") ?:""
         val titleArgument = backStackEntry.arguments?.getString("title") ?:""
          // WebPage takes the title before the url, which is the reverse of the route's order.
          WebPage(navController , titleArgument , urlArgument)
       }
       builder.composable("setting_page"){
          SettingPage(navController)
       }
       builder.composable("about_page"){
          AboutPage(navController)
       }
       builder.composable("report_page"){
          ReportRouteContent(navController)(this, it)
       }
       // The twelve query arguments are read by BaziResultRouteContent from the entry, for example
       // bazi_hj_page?gender=1&year=1990&…&county=X.
       builder.composable("bazi_hj_page?gender={gender}&year={year}&month={month}&day={day}&hour={hour}&minute={minute}&zhen={zhen}&name={name}&province={province}&city={city}&baziwei={baziwei}&county={county}", arguments = listOf(
          navArgument("gender", NavArgumentTypeSetter.chartGenderIntArgument),
          navArgument("year", NavArgumentTypeSetter.chartYearStringArgument),
          navArgument("month", NavArgumentTypeSetter.chartMonthStringArgument),
          navArgument("day", NavArgumentTypeSetter.chartDayStringArgument),
          navArgument("hour", NavArgumentTypeSetter.chartHourStringArgument),
          navArgument("minute", NavArgumentTypeSetter.chartMinuteStringArgument),
          navArgument("zhen", NavArgumentTypeSetter.chartZhenIntArgument),
          navArgument("name", NavArgumentTypeSetter.chartNameStringArgument),
          navArgument("province", NavArgumentTypeSetter.chartProvinceStringArgument),
          navArgument("city", NavArgumentTypeSetter.chartCityStringArgument),
          navArgument("baziwei", NavArgumentTypeSetter.chartBaziweiStringArgument),
          navArgument("county", NavArgumentTypeSetter.chartCountyStringArgument)
       )) {
          BaziResultRouteContent(navController)(this, it)
       }
       // This route uses the same bazi_hj_page path as the previous one but declares id and
       // baziwei and renders BaziDetailRouteContent.
       builder.composable("bazi_hj_page?id={id}&baziwei={baziwei}", arguments = listOf(
          navArgument("id", NavArgumentTypeSetter.recordIdStringArgument),
          navArgument("baziwei", NavArgumentTypeSetter.recordBaziweiStringArgument),
       )) {
          BaziDetailRouteContent(navController)(this, it)
       }
       // The eight arguments here are all declared through NavArgumentTypeSetter's analyse entries
       // and passed on inside the back-stack entry.
       builder.composable("bazi_analyse_page?gender={gender}&gongli={gongli}&name={name}&address={address}&shuxaing={shuxaing}&county={county}&nongli={nongli}&uuid={uuid}", arguments = listOf(
          navArgument("gender", NavArgumentTypeSetter.analyseGenderStringArgument),
          navArgument("gongli", NavArgumentTypeSetter.analyseGongliStringArgument),
          navArgument("name", NavArgumentTypeSetter.analyseNameStringArgument),
          navArgument("address", NavArgumentTypeSetter.analyseAddressStringArgument),
          navArgument("shuxaing", NavArgumentTypeSetter.analyseShuxaingStringArgument),
          navArgument("county", NavArgumentTypeSetter.analyseCountyStringArgument),
          navArgument("nongli", NavArgumentTypeSetter.analyseNongliStringArgument),
          navArgument("uuid", NavArgumentTypeSetter.analyseUuidStringArgument)
       )) {
          AnalyseRouteContent(navController)(this, it)
       }
       builder.composable("all_vi_file_page"){
          AllFileRouteContent(navController , globalVM)(this, it)
       }
       builder.composable("vip_page"){
          // VipPageSingle, ContactPage and TestPage all get the same GlobalVM instance that this
          // builder was constructed with.
          VipPageSingle(navController , globalVM)
       }
       builder.composable ("contact_page") {
          ContactPage(navController, globalVM)
       }
       builder.composable ("test_page") {
          TestPage(navController, globalVM)
       }
    }
}
