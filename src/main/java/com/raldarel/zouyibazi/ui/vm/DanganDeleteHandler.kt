/*
 * On delete success, removes in place every entry whose save_id equals the id from the current
 * list, then pushes the state again only if something was removed.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.DanganReqBack
import com.raldarel.zouyibazi.util.LogU

/**
 * Handles delete-success: removes item from [DangAnPageState.danganList].
 */
internal class DanganDeleteHandler(
    private val viewModel: DangAnPageVM,
    private val id: String,
) : (DanganReqBack?) -> Unit {

    override fun invoke(back: DanganReqBack?) {
        val list = viewModel.state.value.danganList
        if (list.removeIf(RemoveIfPredicate(SaveIdMatcher(id)))) {
            viewModel.updateState(DangAnStateSelector(viewModel))
            LogU.d("删除条目")
        }
    }
}
