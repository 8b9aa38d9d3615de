/*
 * Handles chat request failures: it clears the analyzing flag and the loading spinner, then shows
 * a toast unless the user cancelled.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.AppException
import com.raldarel.zouyibazi.util.ToastUtils

class ChatErrorHandler(
    private val vm: BaziAnalyzePageVM
) : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        vm.analyzing=false
        vm.updateState { copy(showLoading = false) }
        // Error code 4031 always shows the VIP prompt, even after the user cancels.
        if (e.errCode == 4031) {
            ToastUtils.showToast("免费次数已用完，请开通VIP后继续使用")
        } else {
            // 已取消时不弹出错误
            if (!vm.cancelled) {
                val errorMsg = "请求聊天失败，错误：" + e.errorMsg
                if (ToastUtils.isNotEmpty(errorMsg)) {
                    ToastUtils.showLong(errorMsg)
                }

            }
        }

    }
}
