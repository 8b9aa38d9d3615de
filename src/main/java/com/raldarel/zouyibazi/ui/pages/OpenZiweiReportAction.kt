/*
 * Navigates to bazi_analyse_page with a query string describing one person: gender, gongli and
 * nongli dates, name, address, zodiac animal, county, and the id passed as uuid. When id is null
 * or empty, the fields come from the request parameters plus the view model's current result.
 * Otherwise they come from the saved question and result held in vmui. Both branches build the
 * query the same way. With a null controller the query is still built, but no navigation happens.
 */
package com.raldarel.zouyibazi.ui.pages

import android.net.Uri
import android.text.TextUtils
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.entries.HistoryZiweiResultBack
import com.raldarel.zouyibazi.ui.vm.ZiweiResultState
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM
import com.nlf.calendar.Solar

class OpenZiweiReportAction(
    private val id: String?,
    private val paramsRequest: BaziCoreParams?,
    private val vm: ZiweiResultPageVM,
    private val vmui: ZiweiResultState,
    private val navController: NavHostController?
) : () -> Unit {
    override fun invoke() {
        if (TextUtils.isEmpty(id)) {
            val province: String? = paramsRequest?.province
            val city: String? = paramsRequest?.city
            val county: String = paramsRequest?.country.toString()
            // String concatenation turns any null part into the text null, and county is already
            // stringified the same way, so missing parts appear as null inside the address.
            val address: String = "" + province + ' ' + city + ' ' + county
            var shuxiang: String = ""
            try {
                // A missing year, month or day becomes 0. Any exception from parsing or from Solar
                // leaves shuxiang empty.
                shuxiang = Solar.fromYmd(paramsRequest?.year?.toInt() ?: 0,
                    paramsRequest?.month?.toInt() ?: 0, paramsRequest?.day?.toInt() ?: 0).lunar.yearShengXiao
            } catch (e: Exception) {
                // keep the empty shuxiang when the date is invalid
            }

            // Only the text 0 maps to the male label. Any other value, including a missing sex,
            // maps to female.
            val sex: String = if (paramsRequest?.sex.toString() == "0") "男" else "女"
            val gongli: String? = vm.state.value.backDataOri?.base_info?.gongli
            val nongli: String? = vm.state.value.backDataOri?.base_info?.nongli
            // Name, address and county go through Uri.encode before entering the route. Gongli,
            // nongli and shuxiang are inserted as they are.
            val url =
                "?gender=${sex}&gongli=${gongli}&name=${Uri.encode(paramsRequest?.name.toString())}&address=${Uri.encode(address)}&shuxaing=${shuxiang}&county=${Uri.encode(paramsRequest?.country)}&nongli=${nongli}&uuid=${id}"
            navController?.navigate("bazi_analyse_page" + url)
        } else {
            val gongli: String? = vmui.backDataOri?.base_info?.gongli
            val nongli: String? = vmui.backDataOri?.base_info?.nongli
            val backDataQuestion: HistoryZiweiResultBack.Question? = vmui.backDataQuestion
            val sex: String = if (backDataQuestion?.sex == "0") "男" else "女"
            val address: String? = "${backDataQuestion?.province} ${backDataQuestion?.city} ${backDataQuestion?.country}"
            var shuxiang: String = ""
            // Uses the same zero and empty fallback as the first branch, but takes the date from
            // the saved question rather than the request.
            try {
                shuxiang =
                    Solar.fromYmd(backDataQuestion?.year?.toInt() ?: 0, backDataQuestion?.month?.toInt() ?: 0,
                        backDataQuestion?.day?.toInt() ?: 0).lunar.yearShengXiao
            } catch (e: java.lang.Exception) {
                // keep the empty shuxiang when the date is invalid
            }

            val url =
                "?gender=${sex}&gongli=$gongli&name=${Uri.encode(vmui.backDataOri?.base_info?.name)}&address=${Uri.encode(address)}&shuxaing=${shuxiang}&county=${Uri.encode(backDataQuestion?.country)}&nongli=$nongli&uuid=" + id
            navController?.navigate("bazi_analyse_page" + url)
        }
    }
}
