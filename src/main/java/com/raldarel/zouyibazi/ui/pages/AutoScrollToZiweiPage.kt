/*
 * Switches the result pager to page index 1 when the request asks for ziwei and no tab has been
 * chosen yet.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.ui.vm.BaziCoreResultPageVM

suspend fun AutoScrollToZiweiPage(
    paramsRequest: BaziCoreParams?,
    vm: BaziCoreResultPageVM,
    selectType: MutableIntState,
    pagerState: PagerState
) {
    // The -1 check makes this run once: afterwards the view model holds 2, so repeat calls skip
    // it.
    if (paramsRequest?.baziwei == "ziwei" && vm.state.value.selectType == -1) {
        selectType.intValue = 2
        vm.state.value.selectType = 2;
        pagerState.animateScrollToPage(1)
    }
}
