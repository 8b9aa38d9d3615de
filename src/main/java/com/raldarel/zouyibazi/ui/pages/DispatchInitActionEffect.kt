package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.RefreshHeaderEvent
import com.raldarel.zouyibazi.ui.vm.MyViewModel
import kotlinx.coroutines.CoroutineScope

internal class DispatchInitActionEffect(private val vm: MyViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Sends RefreshHeaderEvent every time the effect runs; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        vm.sendIntent(RefreshHeaderEvent)
    }
}
