/*
 * Grid cell content that ignores its LazyGridItemScope and draws gongPanItem for the index and
 * GongPan given at construction.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.raldarel.zouyibazi.entries.GongPan

internal class ZiweiGridItemContent(private val index: Int, private val gongPan: GongPan) :
    @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        gongPanItem(index, gongPan)
    }
}
