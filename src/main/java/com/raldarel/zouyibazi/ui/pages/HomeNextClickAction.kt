/*
 * Checks the home page's birth input and, for a logged-in user, builds the query for the
 * bazi_hj_page route; a logged-out user is sent to login instead. Checks read one snapshot of the
 * view-model state and stop with a toast at the first missing value.
 */
package com.raldarel.zouyibazi.ui.pages

import android.net.Uri
import android.text.TextUtils
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.entries.SelectCalendar1920
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.util.ToastUtils

class HomeNextClickAction(
    private val vm: HomePageVM,
    private val controller: NavHostController?,
) : () -> Unit {
    override fun invoke() {
        if (MMKVUtil.User.isLogin) {
            val data = vm.state.value
            // useNongGongli 1 reads selectCalendar1920New; any other mode reads selectCalendar1920Old.
            val calendar: SelectCalendar1920 = if (data.useNongGongli == 1) data.selectCalendar1920New else data.selectCalendar1920Old
            // iszhen true gives zhen 1 and false gives 2; only zhen 1 makes the birth area
            // required below.
            val zhen = if (calendar.iszhen) 1 else 2

            if (data.showBirthday == "请选择生辰") {
                ToastUtils.showShort("请选择生辰")
                return
            }
            if (zhen == 1) {
                if (data.showAddress == "点击选区") {
                    ToastUtils.showShort("真太阳时出生地区必选")
                    return
                }
            }
            if (TextUtils.isEmpty(calendar.name)) {
                ToastUtils.showShort("姓名不能为空")
                return
            }
            // Name and area fields are Uri-encoded, so spaces or & cannot split the query; the
            // numeric, gender and type values go in as they are.
            val params = "gender=${data.selectGender.intValue}&year=${calendar.yearS}&month=${calendar.monthS}&day=${calendar.dayS}&hour=${calendar.hourS}&minute=${calendar.minuteS}&zhen=${zhen}&name=${Uri.encode(calendar.name)}&province=${Uri.encode(calendar.province)}&city=${Uri.encode(calendar.city)}&baziwei=${data.selectType.value}&county=${Uri.encode(calendar.county)}"
            controller?.navigate("bazi_hj_page?$params")
        } else {
            App.instance.navigateToLogin()
        }
    }
}
