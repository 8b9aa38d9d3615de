/*
 * Cleanup object returned from a Compose disposable effect. It keeps an enabled flag, a coroutine
 * scope and the page view model given at construction, and uses all three together when the effect
 * is disposed.
 */
package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import com.raldarel.zouyibazi.ui.vm.AiResultAnalysePageVM;
import com.raldarel.zouyibazi.ui.vm.PageAction;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AiResultAnalyseDispose implements DisposableEffectResult {
    public final MutableState $enabledState;
    public final CoroutineScope $job$inlined;
    public final AiResultAnalysePageVM $viewModel$inlined;

    public AiResultAnalyseDispose(MutableState mutableState, CoroutineScope coroutineScope, AiResultAnalysePageVM aiResultAnalysePageVM) {
        this.$enabledState = mutableState;
        this.$job$inlined = coroutineScope;
        this.$viewModel$inlined = aiResultAnalysePageVM;
    }

    // When enabled, cancel the scope and notify the view model as the effect leaves composition.
    @Override
    public final void dispose() {
        // The flag is read when dispose runs, not when the object is built, so its current value
        // decides whether cleanup happens; false does nothing.
        if (((Boolean) this.$enabledState.getValue()).booleanValue()) {
            // The scope's coroutines are cancelled before the view model receives the action, with
            // no cancellation cause passed.
            CoroutineScopeKt.cancel(this.$job$inlined, null);
            PageAction pageAction = PageAction.INSTANCE;
            this.$viewModel$inlined.dispatch(pageAction);
        }
    }
}
