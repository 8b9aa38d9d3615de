/*
 * Collects the global view model's effects into a PageEventCollector that holds the scroll state
 * and scope; because it returns Nothing, it ends only by throwing.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.ScrollState
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import kotlinx.coroutines.CoroutineScope

suspend fun collectScrollFlowCoroutine(
    globalVM: GlobalVM,
    vscrollState: ScrollState,
    scope: CoroutineScope
): Nothing = globalVM.effects.collect(PageEventCollector(1, vscrollState, scope))
