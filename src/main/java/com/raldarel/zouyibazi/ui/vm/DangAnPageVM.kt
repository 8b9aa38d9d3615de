/*
 * Loads paged history records and deletes one by id, each through launchRequest. Loading first
 * checks the stored login flag and, when logged out, emits NavigateToLogin instead of making a
 * request. Deletion uses the deleteId already held in state.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.compose.runtime.mutableStateListOf
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.ext.launchRequest

class DangAnPageVM : BaseViewModel<DangAnPageState, DangAnIntent, DangAnEffect>() {
    override fun initialState(): DangAnPageState {
        // Starts on page 1 with an empty snapshot list, so Compose can observe later additions to
        // it.
        return DangAnPageState(
            danganList = mutableStateListOf(),
            page = 1,
            from = 1,
            lastPage = 1,
            deleteId = "",
        )
    }

    override fun handleIntent(intent: DangAnIntent) {
        when (intent) {
            is DangAnLoadEvent -> {
                if (MMKVUtil.User.isLogin) {
                    // The same page number goes to both the fetch and DangAnPageLoadHandler.
                    val page = intent.page
                    launchRequest(
                        api = { fetchHistoryPageCoroutine(page) },
                        doError = ErrorHandler.ignoreError3,
                        doResponse = DangAnPageLoadHandler(page, this)
                    )
                } else {
                    emitEffect(DangAnEffect.NavigateToLogin)
                }
            }

            DangAnIntent.DangAnDeleteEvent -> {
                // deleteId is read from the state when the intent arrives, so it must be set
                // before DangAnDeleteEvent is sent.
                val deleteId = state.value.deleteId
                // Shows a loading dialog while deleting. DanganDeleteHandler gets the id captured
                // above, so it matches the request even if the state changes in the meantime.
                launchRequest(
                    api = { deleteHistoryRequest(deleteId) },
                    doError = ErrorHandler.ignoreError2,
                    doResponse = DanganDeleteHandler(this, deleteId),
                    isNeedShowLoadingDialog = true
                )
            }
        }
    }
}
