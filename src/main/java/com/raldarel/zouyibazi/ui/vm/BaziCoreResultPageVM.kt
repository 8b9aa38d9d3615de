/*
 * Uses the same state type as the activity view model but starts with index set to -1; every
 * intent is ignored.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.base.BaseViewModel

class BaziCoreResultPageVM : BaseViewModel<BaziCoreResultState, Any, Any>() {
    override fun initialState(): BaziCoreResultState {
        return BaziCoreResultState().also { it.index = -1 }
    }

    override fun handleIntent(intent: Any) {

    }
}
