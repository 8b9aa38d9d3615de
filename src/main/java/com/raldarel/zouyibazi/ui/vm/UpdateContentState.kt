package com.raldarel.zouyibazi.ui.vm

/**
 * Switches the shown content to updateType 2 with the given text; a null text shows as empty.
 */
class UpdateContentState(
    private val viewModel: BaziAnalyzePageVM,
    private val content: String?
) :
    (BaziAnalyzeState) -> BaziAnalyzeState {
    override fun invoke(state: BaziAnalyzeState): BaziAnalyzeState {
        return viewModel.state.value.copy(
            showContent = viewModel.state.value.showContent.copy(
                updateType = 2,
                finalContent = content ?: ""
            ),
            showLoading = false
        )
    }

}
