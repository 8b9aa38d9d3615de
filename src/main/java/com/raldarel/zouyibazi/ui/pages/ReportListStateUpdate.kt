package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.ReportState
import com.raldarel.zouyibazi.ui.vm.ReportViewModel

class ReportListStateUpdate(
    private val vm: ReportViewModel,
    private val photoList: List<String>
) : Function1<ReportState, ReportState> {
    /**
     * Only photos are replaced; every other field comes from vm.state.value.
     */
    override fun invoke(p1: ReportState): ReportState {
        return vm.state.value.copy(photos = photoList.toMutableList())
    }
}
