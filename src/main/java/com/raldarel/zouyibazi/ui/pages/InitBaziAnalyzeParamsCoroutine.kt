/*
 * Sends one GetData intent built from the analysis parameters, unless they are null or the view
 * model state already reports hasLoaded.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.BaziweiAnalyseParams
import com.raldarel.zouyibazi.ui.vm.BaziAnalyzePageVM
import com.raldarel.zouyibazi.ui.vm.GetData

fun initBaziAnalyzeParamsCoroutine(baseusInfo: BaziweiAnalyseParams?, vm: BaziAnalyzePageVM) {
    if (baseusInfo != null) {
        val p = vm.state.value
        // hasLoaded is checked first, so a second call after loading does nothing.
        if (!p.hasLoaded){
            vm.sendIntent(
                GetData(
                    baseusInfo.name,
                    baseusInfo.gender,
                    baseusInfo.gongli,
                    baseusInfo.address,
                    baseusInfo.uidSave
                )
            )
            // the intent may have replaced the state, so mark the current one
            vm.state.value.hasLoaded = true
        }
    }
}
