/*
 * Keeps the chosen sign and its date range in Compose state and loads the matching result.
 * handleIntent records the sign and looks up its date range in the local table of twelve entries.
 * It then starts loadYunshi through launchSafely with onYunshiResult as the result handler and an
 * empty error handler.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.XingzuoYunshiResult
import java.util.Calendar

class XingZuoResultVM : BaseViewModel<XingZuoResultState,XingZuoResultIntent,Any>() {
    override fun createInitialState(): XingZuoResultState {
        // selectedSign and selectedDate both start as the placeholder "星座" until the first intent
        // arrives.
        return XingZuoResultState(
            yuntus = mutableStateListOf(),
            xingzuos = mutableStateListOf(),
            xingzuoyunshi = mutableStateOf(XingzuoYunshiResult(arrayListOf())),
            selectedSign = mutableStateOf("星座"),
            selectedDate = mutableStateOf("星座"),
            localSigns = arrayOf(
                "水瓶座 1.21-2.19",
                "双鱼座 2.20-3.20",
                "白羊座 3.21-4.20",
                "金牛座 4.21-5.21",
                "双子座 5.22-6.21",
                "巨蟹座 6.22-7.22",
                "狮子座 7.23-8.22",
                "处女座 8.23-9.22",
                "天秤座 9.23-10.23",
                "天蝎座 10.24-11.22",
                "射手座 11.23-12.21",
                "摩羯座 12.22-1.20"
            )
        )
    }

    override fun handleIntent(intent: XingZuoResultIntent) {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // The birthday string is appended after the current year and a dash, so a birthday of
        // "3-5" becomes "<year>-3-5".
        val date ="$currentYear-${intent.birthday}"

        uiState.value.selectedSign.value = intent.sign
        // Matches by substring. A sign of "白羊座" hits "白羊座 3.21-4.20", and the text after the
        // space, "3.21-4.20", becomes selectedDate. If no entry matches, selectedDate keeps its
        // earlier value.
        uiState.value.localSigns.forEach { sign->
            if(sign.contains(uiState.value.selectedSign.value)){
                uiState.value.selectedDate.value=sign.split(" ")[1]
            }
        }

        launchSafely(
            vm = this,
            loadYunshi(intent.sign, date = date),
            onYunshiResult(this),
            {},
            true
        )
    }
}
