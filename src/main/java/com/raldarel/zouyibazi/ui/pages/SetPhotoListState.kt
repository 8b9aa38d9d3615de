/*
 * State reducer that copies the report view model's current state, not its argument, with photos
 * set to the given snapshot list.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raldarel.zouyibazi.ui.vm.ReportState
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

class SetPhotoListState(
    val vm: ReportViewModel,
    val photoStateList: SnapshotStateList<String>
) : Function1<ReportState, ReportState> {
    override fun invoke(p1: ReportState): ReportState {return with(p1) {
        vm.state.value.copy(
            photos = photoStateList
        )
    } }
}
