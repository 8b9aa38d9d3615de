/*
 * Coroutine body that asks the all-files view model to load its files by sending the LoadFiles
 * intent; the scope plays no part.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.AllFilePageIntent
import com.raldarel.zouyibazi.ui.vm.AllFilePageVM
import kotlinx.coroutines.CoroutineScope

class AllFileLoadCoroutine(
    private val vm: AllFilePageVM,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.sendIntent(AllFilePageIntent.LoadFiles)
    }
}
