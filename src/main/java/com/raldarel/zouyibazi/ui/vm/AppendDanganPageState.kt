package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.DanganListBackItem
import com.raldarel.zouyibazi.entries.DanganReqBack

class AppendDanganPageState(
    private val vm: DangAnPageVM,
    private val curtList: MutableList<DanganListBackItem>,
    private val back: DanganReqBack
) : (DangAnPageState) -> DangAnPageState {
    override fun invoke(p1: DangAnPageState): DangAnPageState {
        // Builds from vm.state.value rather than p1. Only danganList, from and lastPage change;
        // other fields keep their current values.
        return vm.state.value.copy(
            danganList = curtList,
            from = back.from, lastPage = back.last_page
        )
    }

}
