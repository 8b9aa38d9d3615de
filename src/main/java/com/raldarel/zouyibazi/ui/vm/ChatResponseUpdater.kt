package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.ChatResponseDSK

class ChatResponseUpdater(
    private val vm: BaziAnalyzePageVM,
    private val dsk: ChatResponseDSK?

) : (BaziAnalyzeState) -> BaziAnalyzeState {

    override fun invoke(it: BaziAnalyzeState): BaziAnalyzeState {
        // Sets updateType to 2 and finalContent to the reply, empty when dsk or its response is null,
        // and ends the spinner.
        return vm.state.value.copy(showContent = vm.state.value.showContent.copy(updateType = 2, finalContent = dsk?.response ?: ""), showLoading = false)
    }
}
