/*
 * Tab click action that sets selection type 2 in both the Compose state and the view model state,
 * then scrolls the pager to the Ziwei page.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.raldarel.zouyibazi.ui.vm.BaziCoreResultPageVM

class SelectZiweiTabAction (private val selectType: MutableIntState,private val vm: BaziCoreResultPageVM,private val animationScope: CoroutineScope,private val pagerState: PagerState):()->Unit{
    override fun invoke() {
        selectType.intValue = 2
        vm.state.value.selectType = 2
        // The scroll runs in its own coroutine, so invoke returns at once while the scroll
        // continues in animationScope.
        animationScope.launch {
            ScrollToZiweiPage(pagerState)
        }
    }
}
