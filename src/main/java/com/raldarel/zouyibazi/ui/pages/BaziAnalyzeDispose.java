/*
 * Disposal callback for a Compose DisposableEffect on the Bazi analysis page. When the effect
 * leaves composition while the visible state is true, it cancels the captured coroutine scope,
 * sends a CancelEvent to the view model and logs a debug message. When the state is false,
 * disposal does nothing.
 */
package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM;
import com.raldarel.zouyibazi.ui.vm.CancelEvent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.raldarel.zouyibazi.util.LogU;

public final class BaziAnalyzeDispose implements DisposableEffectResult {
    public final MutableState $visibleState$inlined;
    public final CoroutineScope $scope$inlined;
    public final BaziAnalyzePageVM $viewModel$inlined;

    public BaziAnalyzeDispose(MutableState mutableState, CoroutineScope scope, BaziAnalyzePageVM baziAnalyzePageVM) {
        this.$visibleState$inlined = mutableState;
        this.$scope$inlined = scope;
        this.$viewModel$inlined = baziAnalyzePageVM;
    }

    @Override
    public void dispose() {
        if (((Boolean) this.$visibleState$inlined.getValue()).booleanValue()) {
            // The scope's coroutines are asked to cancel before the view model receives the cancel
            // intent, so work started in that scope does not keep running after the page goes
            // away.
            CoroutineScopeKt.cancel(this.$scope$inlined, null);
            CancelEvent intent = CancelEvent.INSTANCE;
            this.$viewModel$inlined.sendIntent(intent);
            LogU.INSTANCE.d("Peoject-Log-D", "解约了");
        }
    }
}
