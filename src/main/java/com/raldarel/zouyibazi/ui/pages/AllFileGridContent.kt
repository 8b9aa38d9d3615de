package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.raldarel.zouyibazi.ui.vm.AllFilePageState

// One grid tile per file of the page state.
fun AllFileGridContent(itemsList: State<AllFilePageState>, selectIndex: MutableIntState): LazyGridScope.() -> Unit = {
    itemsIndexed(itemsList.value.currentFileList) { i, file -> MediaGridItemContent(i, selectIndex, file)(this) }
}
