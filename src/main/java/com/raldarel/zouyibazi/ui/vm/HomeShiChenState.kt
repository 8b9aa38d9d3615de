/*
 * Builds twelve ShiChenItem entries from a ShiChenBean, one for each two-hour period starting with
 * 子, and marks as selected the one covering the current local hour. It returns vm's current home
 * state with that list and the selected item, and the p1 argument is ignored. The selection comes
 * from the device clock each time invoke runs, not when the object is created.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.mutableStateOf
import com.raldarel.zouyibazi.entries.ShiChenBean
import com.raldarel.zouyibazi.entries.ShiChenItem
import java.util.Calendar

class HomeShiChenState(private val bean: ShiChenBean, private val vm: HomePageVM) :
    (HomePageState) -> HomePageState {
    override fun invoke(p1: HomePageState): HomePageState {
        // HOUR_OF_DAY is 0 to 23 in the default time zone, so exactly one of the twelve checks
        // below is true for any hour.
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val list = mutableListOf<ShiChenItem>()
        // 子 wraps midnight, so both 23 and 0 select it; each later period takes two consecutive
        // hours, e.g. hour 14 selects 未 (13 or 14).
        list.add(
            ShiChenItem(
                bean.zi0, bean.zi1, bean.zi2, bean.zi3, bean.zi4, bean.zi5,
                hour == 0 || hour == 23
            )
        )//子 子时
        list.add(
            ShiChenItem(
                bean.chou0, bean.chou1, bean.chou2, bean.chou3, bean.chou4,
                bean.chou5, hour == 1 || hour == 2
            )
        )//丑 丑时
        list.add(
            ShiChenItem(
                bean.yin0, bean.yin1, bean.yin2, bean.yin3, bean.yin4, bean.yin5,
                hour == 3 || hour == 4
            )
        )//寅 寅时
        list.add(
            ShiChenItem(
                bean.mao0, bean.mao1, bean.mao2, bean.mao3, bean.mao4, bean.mao5,
                hour == 5 || hour == 6
            )
        )//卯 卯时
        list.add(
            ShiChenItem(
                bean.chen0, bean.chen1, bean.chen2, bean.chen3
                , bean.chen4, bean.chen5, hour == 7 || hour == 8
            )
        )//辰 辰时
        list.add(
            ShiChenItem(
                bean.si0, bean.si1, bean.si2, bean.si3, bean.si4
                , bean.si5, hour == 9 || hour == 10
            )
        )//巳 巳时
        list.add(
            ShiChenItem(
                bean.wu0, bean.wu1, bean.wu2, bean.wu3,
                bean.wu4, bean.wu5, hour == 11 || hour == 12
            )
        )//午 午时
        list.add(
            ShiChenItem(
                bean.wei0, bean.wei1, bean.wei2, bean.wei3
                , bean.wei4, bean.wei5, hour == 13 || hour == 14
            )
        )//未 未时
        list.add(
            ShiChenItem(
                bean.shen0, bean.shen1, bean.shen2, bean.shen3
                , bean.shen4, bean.shen5, hour == 15 || hour == 16
            )
        )//申 申时
        list.add(
            ShiChenItem(
                bean.you0, bean.you1, bean.you2, bean.you3
                , bean.you4, bean.you5, hour == 17 || hour == 18
            )
        )//酉 酉时
        list.add(
            ShiChenItem(
                bean.xu0, bean.xu1, bean.xu2, bean.xu3
                , bean.xu4, bean.xu5, hour == 19 || hour == 20
            )
        )//戌 戌时
        list.add(
            ShiChenItem(
                bean.hai0, bean.hai1, bean.hai2, bean.hai3
                , bean.hai4, bean.hai5, hour == 21 || hour == 22
            )
        )//亥 亥时
        // find returns the first selected item; since exactly one check matches, it is not null
        // here.
        val selectedShiChen = list.find { it.select }
        // A new mutableStateOf holder wraps the selection on every invoke rather than updating an
        // existing one.
        return vm.state.value.copy(
            shichenList = list,
            shiChenSItem = mutableStateOf(selectedShiChen)
        )
    }

}
