/*
 * Updates an embedded TypeWriterView from showContent: it either animates the appended text or
 * shows the final text at once.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.State
import com.raldarel.zouyibazi.ui.vm.BaziAnalyzeState
import com.raldarel.zouyibazi.ui.widget.twtextview.TypeWriterView

class TypeWriterUpdater(private val vmuiState: State<BaziAnalyzeState>) : (TypeWriterView) -> Unit {
    override fun invoke(twv: TypeWriterView) {
        val showCon = vmuiState.value.showContent
        // updateType 1 animates only appendContent; any other value calls setComplete with
        // finalContent instead.
        if (showCon.updateType == 1) { twv.animateText(showCon.appendContent, true)
        } else { twv.setComplete(showCon.finalContent) }

    }
}
