/*
 * Suspend callback that requests ziwei data only while the view model has no backDataOri. A null
 * or empty id sends GetZiweiData with the request params, and nothing if those are null; any other
 * id sends GetZiweiDataHistory.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.BaziCoreParams
import com.raldarel.zouyibazi.ui.vm.GetZiweiData
import com.raldarel.zouyibazi.ui.vm.GetZiweiDataHistory
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM
import kotlinx.coroutines.CoroutineScope

class ZiweiResultLoader(
    private val vm: ZiweiResultPageVM,
    private val id: String?,
    private val paramsRequest: BaziCoreParams?,
) : suspend (CoroutineScope) -> Unit {

    private fun loadResult() {
        if (vm.state.value.backDataOri == null) {
            if (id.isNullOrEmpty()) paramsRequest?.let { vm.sendIntent(GetZiweiData(it)) }
            else vm.sendIntent(GetZiweiDataHistory("$id"))
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        loadResult()
    }
}
