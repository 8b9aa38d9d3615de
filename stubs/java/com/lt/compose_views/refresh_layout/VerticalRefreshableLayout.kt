// Stand-in for ComposeViews' VerticalRefreshableLayout (library not served): pull down to refresh, pull up at the end to load more.
package com.lt.compose_views.refresh_layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/**
 * Pulling the content down past its start by more than 60dp and letting go sets [topRefreshLayoutState]
 * to Refreshing; pulling it up past its end likewise sets [bottomRefreshLayoutState], unless
 * [bottomUserEnable] is off or [bottomIsLoadFinish] is on. An edge shows a progress indicator while it
 * refreshes.
 */
@Composable
fun VerticalRefreshableLayout(
    topRefreshLayoutState: RefreshLayoutState,
    bottomRefreshLayoutState: RefreshLayoutState,
    modifier: Modifier = Modifier,
    bottomIsLoadFinish: Boolean = false,
    bottomUserEnable: Boolean = true,
    content: @Composable () -> Unit
) {
    val threshold = with(LocalDensity.current) { 60.dp.toPx() }
    val bottomEnabled = rememberUpdatedState(bottomUserEnable && !bottomIsLoadFinish)
    val connection = remember(topRefreshLayoutState, bottomRefreshLayoutState) {
        object : NestedScrollConnection {
            val top = topRefreshLayoutState
            val bottom = bottomRefreshLayoutState

            private fun idle(s: RefreshLayoutState) = s.refreshState.value == RefreshContentStateEnum.Stop

            // taking back a pull that the user reverses
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val t = top.dragOffset.floatValue
                val b = bottom.dragOffset.floatValue
                if (t > 0f && available.y < 0f) {
                    val used = maxOf(available.y, -t)
                    top.dragOffset.floatValue = t + used
                    return Offset(0f, used)
                }
                if (b < 0f && available.y > 0f) {
                    val used = minOf(available.y, -b)
                    bottom.dragOffset.floatValue = b + used
                    return Offset(0f, used)
                }
                return Offset.Zero
            }

            // what the content can't scroll any further becomes a pull of that edge
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (source != NestedScrollSource.UserInput) return Offset.Zero
                if (available.y > 0f && idle(top)) {
                    top.dragOffset.floatValue += available.y
                    return Offset(0f, available.y)
                }
                if (available.y < 0f && bottomEnabled.value && idle(bottom)) {
                    bottom.dragOffset.floatValue += available.y
                    return Offset(0f, available.y)
                }
                return Offset.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                val pulledTop = top.dragOffset.floatValue >= threshold
                val pulledBottom = bottom.dragOffset.floatValue <= -threshold
                top.dragOffset.floatValue = 0f
                bottom.dragOffset.floatValue = 0f
                if (pulledTop) top.setRefreshState(RefreshContentStateEnum.Refreshing)
                if (pulledBottom) bottom.setRefreshState(RefreshContentStateEnum.Refreshing)
                return Velocity.Zero
            }
        }
    }
    // with load-more off or finished, the bottom edge stops
    if (!bottomEnabled.value) SideEffect { bottomRefreshLayoutState.refreshState.value = RefreshContentStateEnum.Stop }
    Column(modifier = modifier.nestedScroll(connection)) {
        if (topRefreshLayoutState.refreshState.value == RefreshContentStateEnum.Refreshing) RefreshIndicator()
        Box(modifier = Modifier
            .weight(1f)
            .graphicsLayer {
                translationY = topRefreshLayoutState.dragOffset.floatValue / 2 + bottomRefreshLayoutState.dragOffset.floatValue / 2
            }) {
            content()
        }
        if (bottomRefreshLayoutState.refreshState.value == RefreshContentStateEnum.Refreshing) RefreshIndicator()
    }
}

@Composable
private fun RefreshIndicator() {
    Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}
