/*
 * When invoked, builds a query string describing one person's chart and navigates to the
 * bazi_analyse_page route with it. Person data comes from paramsRequest when id is empty, and
 * otherwise from the view model's backDataQues and backDataBazi state. The date fields are turned
 * into a zodiac sign through the lunar calendar library.
 */
package com.raldarel.zouyibazi.ui.pages

import android.net.Uri
import android.text.TextUtils
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.ui.vm.BaziResultPageVM
import com.nlf.calendar.Solar

class OpenBaziReportAction(private val id: String?, private val paramsRequest: BaziCoreParams?, private val vm: BaziResultPageVM, private val navController: NavHostController?):
    Function0<Unit> {
    override fun invoke() {
        // TextUtils.isEmpty is true for both null and "", so either value selects this branch.
        val query = if (TextUtils.isEmpty(id)){
            val result = "${paramsRequest?.province} ${paramsRequest?.city} ${paramsRequest?.country}"

            // A non-numeric field makes toInt throw, and a missing one falls back to 0. Solar may
            // reject the date. Either way the zodiac becomes "".
            val chineseZodiacSign = try {
                Solar.fromYmd(paramsRequest?.year?.toInt() ?: 0, paramsRequest?.month?.toInt() ?: 0, paramsRequest?.day?.toInt() ?: 0).lunar.yearShengXiao
            }catch (e :Exception){
                ""
            }
            // Only "0" maps to 男; any other value, null included, gives 女.
            val sex = if(paramsRequest?.sex == "0") "男" else "女"

            val gongli = vm.state.value.backDataBazi?.base_info?.gongli
            val nongli = vm.state.value.backDataBazi?.base_info?.nongli
            "?gender=${sex}&gongli=$gongli&name=${Uri.encode(paramsRequest?.name)}&address=${Uri.encode(result)}&shuxaing=${chineseZodiacSign}&county=${Uri.encode(paramsRequest?.country)}&nongli=${nongli}&uuid=${id}"
            }else{
            val gongli = vm.state.value.backDataBazi?.base_info?.gongli
            val nongli = vm.state.value.backDataBazi?.base_info?.nongli

            val backDataQues = vm.state.value.backDataQues
            val sex = if(backDataQues?.sex == "0") "男" else "女"
            val province = backDataQues?.province
            val city = backDataQues?.city
            val county = backDataQues?.country
            // String concatenation renders a null part as the text null, e.g. a null province with
            // city A and county B gives "null_A_B".
            val result = province + '_' + city + '_' + county


            val chineseZodiacSignForesee = try {
                Solar.fromYmd(backDataQues?.year?.toInt() ?: 0, backDataQues?.month?.toInt() ?: 0, backDataQues?.day?.toInt() ?: 0).lunar.yearShengXiao
            }catch (e :Exception){
                ""
            }
            "?gender=${sex}&gongli=$gongli&name=${Uri.encode(vm.state.value.backDataBazi?.base_info?.name)}&address=${Uri.encode(result)}&shuxaing=${chineseZodiacSignForesee}&county=${Uri.encode(county)}&nongli=${nongli}&uuid=${id}"
        }
        // With a null navController nothing happens; the query begins with '?', so its fields
        // reach the route as query parameters.
        navController?.navigate("bazi_analyse_page$query")
    }
}
