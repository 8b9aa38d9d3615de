/*
 * State reducer that puts the captured AI text into appendContent, marks the content as updateType
 * 1 and hides loading.
 */
package com.raldarel.zouyibazi.ui.vm

import kotlin.jvm.internal.Ref

class AppendAiContentState(
    private val viewModel: BaziAnalyzePageVM,
    private val appendingAiContent: Ref.ObjectRef<String?>
) : (BaziAnalyzeState) -> BaziAnalyzeState {
    override fun invoke(state: BaziAnalyzeState): BaziAnalyzeState {
        // Copies from the view model's current state, not the passed-in state, and a null text
        // becomes an empty string.
        return viewModel.state.value.copy(
            showContent = viewModel.state.value.showContent.copy(
                appendContent = appendingAiContent.element ?: "",
                updateType = 1
            ),
            showLoading = false
        )
    }
}
