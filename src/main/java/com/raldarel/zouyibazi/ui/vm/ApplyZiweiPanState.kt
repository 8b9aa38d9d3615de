/*
 * Builds a reducer that applies a Ziwei chart result to the page: it copies the view model's
 * current state with the new palace list, base info, daxian and liunian data and the raw result,
 * and clears loading.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.GongPan
import com.raldarel.zouyibazi.entries.ZiweiResultBean

class ApplyZiweiPanState(
    private val vm: ZiweiResultPageVM,
    private val curtBackPan: ZiweiResultBean,
    private val newList: ArrayList<GongPan>,
    private val listBase: ArrayList<Pair<String, String>>
) : (ZiweiResultState) -> ZiweiResultState {
    override fun invoke(p1: ZiweiResultState): ZiweiResultState {
        // A null liunian_list becomes an empty list, so liunian is never set to null here.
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
