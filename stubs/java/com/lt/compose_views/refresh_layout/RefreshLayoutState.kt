// Stand-in for ComposeViews' RefreshLayoutState and rememberRefreshLayoutState (library not served).
package com.lt.compose_views.refresh_layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The state of one edge (top or bottom) of a [VerticalRefreshableLayout]: setting it to Refreshing shows
 * the edge's indicator and calls [onRefreshListener]; the listener's owner sets it back to Stop when done.
 */
class RefreshLayoutState(private val onRefreshListener: RefreshLayoutState.() -> Unit) {
    internal val refreshState = mutableStateOf(RefreshContentStateEnum.Stop)

    // how far the user has pulled this edge, in px
    internal val dragOffset = mutableFloatStateOf(0f)

    fun setRefreshState(state: RefreshContentStateEnum) {
        if (state == refreshState.value) return
        refreshState.value = state
        dragOffset.floatValue = 0f
        if (state == RefreshContentStateEnum.Refreshing) onRefreshListener()
    }
}

@Composable
fun rememberRefreshLayoutState(onRefreshListener: RefreshLayoutState.() -> Unit): RefreshLayoutState =
    remember { RefreshLayoutState(onRefreshListener) }
