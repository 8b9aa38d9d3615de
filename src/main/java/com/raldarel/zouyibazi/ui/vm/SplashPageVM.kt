/*
 * The splash state starts with ready already set to true. FetchConfigEvent launches
 * configAllCoroutine, passes SaveConfigAction to receive its result, and passes an empty block as
 * the third argument.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.ext.launchRequest

class SplashPageVM : BaseViewModel<SplashState, FetchConfigEvent, Any>() {
    override fun initialState(): SplashState {
        val splashState = SplashState()
        splashState.ready = true
        return splashState
    }
    override fun handleIntent(intent: FetchConfigEvent) {
        when(intent){
            FetchConfigEvent->{
                // The fetched config is stored by SaveConfigAction.
                launchRequest(
                    { configAllCoroutine() },
                    SaveConfigAction,
                    { }
                )
            }
        }
    }
}
