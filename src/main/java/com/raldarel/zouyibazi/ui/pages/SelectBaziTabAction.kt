/*
 * Selects type 1 by writing it to the local MutableIntState and to the VM's current state object.
 * It then launches ScrollToBaziPage on the given scope, so the click returns without waiting for
 * the animation.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.BaziCoreResultPageVM
import com.raldarel.zouyibazi.ui.vm.BaziCoreResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectBaziTabAction(
    private val selectType: MutableIntState,
    private val vm: BaziCoreResultPageVM,
    private val animationScope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        selectType.intValue = 1
        vm.state.value.selectType = 1
        animationScope.launch {
            ScrollToBaziPage(pagerState)
        }
    }
}
