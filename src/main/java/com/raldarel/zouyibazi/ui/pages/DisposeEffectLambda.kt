/*
 * Body for a DisposableEffect on the bazi analysis page. It ignores the effect scope and returns a
 * BaziAnalyzeDispose built from the dispose flag, the page coroutine scope and the view model.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM
import kotlinx.coroutines.CoroutineScope

class DisposeEffectLambda(
    private val isDispose: MutableState<Boolean>,
    private val pageScope: CoroutineScope,
    private val vm: BaziAnalyzePageVM
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        BaziAnalyzeDispose(isDispose, pageScope, vm)
}
