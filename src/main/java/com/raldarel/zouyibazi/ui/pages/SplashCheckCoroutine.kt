package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.FetchConfigEvent
import com.raldarel.zouyibazi.ui.vm.SplashPageVM

internal suspend fun SplashCheckCoroutine(vm: SplashPageVM){
    // The flag is cleared after sending, so running this again does not fetch the config a second time.
    if(vm.state.value.ready){
        vm.sendIntent(FetchConfigEvent)
        vm.state.value.ready = false
    }
}
