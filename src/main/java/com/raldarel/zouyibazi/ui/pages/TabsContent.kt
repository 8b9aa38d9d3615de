package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.raldarel.zouyibazi.R
import kotlinx.coroutines.CoroutineScope

class TabsContent(private val tabs: List<TabItem>, private val pagerState: PagerState, private val scope: CoroutineScope) {
    @Composable operator fun invoke() {
        // A tab counts as selected when its index equals the pager's current page, so tabs must
        // follow page order. A click runs ScrollToPageAction for that index.
        tabs.forEachIndexed { index, tab ->
            Tab(selected = pagerState.currentPage == index, onClick = ScrollToPageAction(scope, pagerState, index),
                text = { TabItemContent(pagerState, index, tab)() },
                selectedContentColor = colorResource(id = R.color.yellow_D4AF37), unselectedContentColor = colorResource(
                    id = R.color.gray_9b
                )
            )
        }
    }
}
