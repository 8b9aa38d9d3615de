/*
 * Starts with an empty file list. On LoadFiles it runs LoadAllFilesTask in viewModelScope, so the
 * load is cancelled when the view model is cleared; all other intents are ignored.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.lifecycle.viewModelScope
import com.raldarel.zouyibazi.base.BaseViewModel
import kotlinx.coroutines.launch

class AllFilePageVM : BaseViewModel<AllFilePageState, AllFilePageIntent, Any>() {
    override fun initialState(): AllFilePageState {
        return AllFilePageState(mutableListOf())
    }

    override fun handleIntent(intent: AllFilePageIntent) {
        when (intent) {
            AllFilePageIntent.LoadFiles -> {
                viewModelScope.launch {
                    LoadAllFilesTask(this@AllFilePageVM)()
                }
            }

            else -> {}
        }
    }
}
