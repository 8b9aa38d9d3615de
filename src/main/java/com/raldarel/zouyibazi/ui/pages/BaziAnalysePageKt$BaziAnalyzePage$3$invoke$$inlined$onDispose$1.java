package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM;
import com.raldarel.zouyibazi.ui.vm.StopAnalyzeIntent;

import kotlinx.coroutines.CoroutineScope;

import com.raldarel.zouyibazi.util.LogU;

/**
 * Runs when the analyze page leaves composition and stops the analysis if the page was still
 * showing then.
 */
public final class BaziAnalysePageKt$BaziAnalyzePage$3$invoke$$inlined$onDispose$1 implements DisposableEffectResult {
    public final MutableState $visibleState$inlined;
    public final CoroutineScope $scope$inlined;
    public final BaziAnalyzePageVM $viewModel$inlined;

    public BaziAnalysePageKt$BaziAnalyzePage$3$invoke$$inlined$onDispose$1(MutableState mutableState, CoroutineScope scope, BaziAnalyzePageVM baziAnalyzePageVM) {
        this.$visibleState$inlined = mutableState;
        this.$scope$inlined = scope;
        this.$viewModel$inlined = baziAnalyzePageVM;
    }

    @Override
    public void dispose() {
        // Acts only while the visible state is true, so leaving after the page was hidden sends no
        // stop intent.
        if (((Boolean) this.$visibleState$inlined.getValue()).booleanValue()) {
            kotlinx.coroutines.d0_2.e(this.$scope$inlined, null);
            StopAnalyzeIntent intent = StopAnalyzeIntent.INSTANCE;
            this.$viewModel$inlined.sendIntent(intent);
            LogU.INSTANCE.d("Peoject-Log-D", "解约了");
        }
    }
}
