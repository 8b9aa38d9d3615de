/*
 * Click handler that reads the user ID from the state when the click happens, not when the object
 * is built, copies it to the clipboard and shows a short toast.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.State
import com.blankj.utilcode.util.ClipboardUtils
import com.raldarel.zouyibazi.ui.vm.UserInfoState
import com.raldarel.zouyibazi.util.ToastUtils

/**
 * 复制用户ID
 * 1. 复制用户ID到系统剪贴板
 * 2. 弹出复制成功的短提示
 */
class CopyTextClick(
    private val uic: State<UserInfoState>
) : () -> Unit {
    override fun invoke() {
        ClipboardUtils.copyText(uic.value.userId)
        ToastUtils.showShort("复制成功")
    }
}
