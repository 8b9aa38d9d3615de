/*
 * Draws one pager tab as a top-start column with a 22.dp icon over a 10.sp title. Because
 * pagerState.currentPage is read during composition, the tab recomposes when the current page
 * changes, and its icon flips as soon as currentPage equals index. The instance holds only the
 * pager state, its own index and the TabItem, so each tab in the row needs its own instance.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldarel.zouyibazi.ui.widget.VerticalSpace

internal class TabItemContent(
    private val pagerState: PagerState,
    private val index: Int,
    private val tab: TabItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The selected tab shows tab.selectedIcon, the others tab.icon; the title doubles as the
            // accessibility label.
            Image(
                painter = painterResource(id = if (pagerState.currentPage == index) tab.selectedIcon else tab.icon),
                contentDescription = tab.title,
                modifier = Modifier.size(22.dp)
            )
            // VerticalSpace(6) sits between the icon and the title, so changing it moves the title
            // without resizing the icon.
            VerticalSpace(6)
            Text(text = tab.title, fontSize = 10.sp)
        }
    }
}
