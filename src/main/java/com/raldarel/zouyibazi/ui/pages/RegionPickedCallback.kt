/*
 * Callback for the province picker column. It stores the chosen index in the local picker state
 * and in the view model state, then logs the current province, city and district indices.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import com.raldarel.zouyibazi.util.LogU

/**
 * 处理省市区选择结果并更新ViewModel与日志
 * 1. 更新省级码的选中索引
 * 2. 更新ViewModel省索引
 * 3. 打印省市区选择日志
 */
class RegionPickedCallback(
    private val pcode: MutableIntState,
    private val vm: HomePageVM,
    private val ccode: MutableIntState,
    private val vcode: MutableIntState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // 记录省级选择索引
        pcode.intValue = index
        // This changes a field on the current state object directly and makes no copy.
        vm.state.value.pcodeIndex = index
        // 打印当前选择的省市区
        LogU.d("省市区", "省" + pcode.intValue + " 市" + ccode.intValue + " 区" + vcode.intValue)
    }
}
