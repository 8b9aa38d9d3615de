/*
 * Holds a default BaziCoreResultState and ignores every intent, since handleIntent has an empty
 * body.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.base.BaseViewModel

class BaziCoreResultActVM : BaseViewModel<BaziCoreResultState, Any, Any>() {
    override fun initialState(): BaziCoreResultState {
        return BaziCoreResultState()
    }

    override fun handleIntent(intent: Any) {

    }
}
