package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.base.BaseViewModel

class BaziCoreResultActVM : BaseViewModel<BaziCoreResultState2, Any, Any>() {
    override fun initialState(): BaziCoreResultState2 {
        return BaziCoreResultState2()
    }

    /**
     * Every intent is ignored, so the state keeps its initial values.
     */
    override fun handleIntent(intent: Any) {

    }
}
