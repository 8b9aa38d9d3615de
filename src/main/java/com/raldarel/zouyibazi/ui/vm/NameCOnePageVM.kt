/*
 * Supplies a default NameCOneState as the initial state and does nothing with any intent.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.base.BaseViewModel

class NameCOnePageVM : BaseViewModel<NameCOneState,Any,Any>(){
    override fun createInitialState(): NameCOneState {
        return NameCOneState()
    }
    override fun handleIntent(intent: Any) {

    }
}
