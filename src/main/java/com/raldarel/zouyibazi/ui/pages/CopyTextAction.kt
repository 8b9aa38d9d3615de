package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.State
import com.blankj.utilcode.util.ClipboardUtils
import com.raldarel.zouyibazi.ui.vm.UserInfoState

class CopyTextAction (
    val uic: State<UserInfoState>
) : Function0<Unit> {
    /**
     * Reads userId when invoked, so the latest state is copied.
     */
    override fun invoke() {ClipboardUtils.copyText(uic.value.userId) }
}
