package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.GongPan
import com.raldarel.zouyibazi.entries.ZiweiResultBean
import e3.j_2

class ApplyZiweiPanState(
    private val vm: ZiweiResultPageVM,
    private val curtBackPan: ZiweiResultBean,
    private val newList: ArrayList<GongPan>,
    private val listBase: ArrayList<j_2>
) : (ZiweiResultPageState) -> ZiweiResultPageState {
    override fun invoke(p1: ZiweiResultPageState): ZiweiResultPageState {
        // Starts from vm.state.value; every field not listed here is carried over.
        return vm.state.value.copy(
            curtListPan = newList,
            curtBaseInfo = curtBackPan.base_info,
            daxianList = curtBackPan.detail_info.daxian_info,
            liunian = curtBackPan.detail_info.xiantian_info.liunian_list ?: arrayListOf(),
            backDataOri = curtBackPan,
            listBaseInfo = listBase,
            showLoading = false
        )
    }
}
