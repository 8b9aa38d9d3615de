/*
 * Supplies a default BazimarryPageState as the initial state and ignores every intent.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.base.BaseViewModel

class BazimarryPageVM : BaseViewModel<BazimarryPageState,Any,Any>() {
    override fun createInitialState(): BazimarryPageState {
        return BazimarryPageState()
    }

    override fun handleIntent(intent: Any) {

    }
}
