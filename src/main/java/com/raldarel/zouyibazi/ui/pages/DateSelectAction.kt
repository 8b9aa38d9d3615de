/*
 * Handles a tap on a calendar entry. It first hands the view model an UpdateCalendarItem for this
 * index and item, then launches work on the top date list's scroll state for the same index.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import com.raldarel.zouyibazi.entries.OldCalendar
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DateSelectAction(private val vm: HomePageVM, private val scope: CoroutineScope, private val `$index`: Int, private val `$item`: OldCalendar, private val `$topSmallDateScrollState`: LazyListState) :
    () -> Unit {
    override fun invoke() {
        vm.updateState(UpdateCalendarItem(vm, `$index`, `$item`))
        // launch returns at once, so the state update above never waits on this scroll work.
        scope.launch { ScrollToDateItemSuspend(`$topSmallDateScrollState`, `$index`) }
    }
}
