/*
 * Fills a lazy grid with one item per curtListPan entry, in list order, each composed by
 * ZiweiGridItemContent with its index.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.raldarel.zouyibazi.ui.vm.ZiweiResultState

class GongPanGridBuilder(private val vmui: ZiweiResultState) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        vmui.curtListPan.forEachIndexed { index, palaceData -> scope.item { ZiweiGridItemContent(
            index, palaceData)(this) } }
    }
}
