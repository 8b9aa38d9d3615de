/*
 * Maps an integer kind to a reaction to a failed or finished request: a long toast, a short toast,
 * a fixed message, or nothing. The constructor is private, so the sixteen instances in the
 * companion object are the handlers callers use, and ZiweiResultPageVM passes one of them to
 * launchRequest.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.AppException
import com.raldarel.zouyibazi.util.ToastUtils

class ErrorHandler private constructor(private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        // Kinds 0, 1, 13, 14 and the else branch (reached by 15) use showToast, while 4, 8 and 9
        // use showShort. Kinds 2, 3, 5, 6, 10, 11 and 12 ignore the value.
        when (kind) {
            // Each branch that shows errorMsg casts value to AppException, so any other value,
            // including null, makes the cast throw.
            0 -> ToastUtils.showToast((value as AppException).errorMsg)
            1 -> ToastUtils.showToast((value as AppException).errorMsg)
            2 -> {}
            3 -> {}
            4 -> ToastUtils.showShort((value as AppException).errorMsg)
            5 -> {}
            6 -> {}
            // Kind 7 never reads the value and always shows the same fixed text.
            7 -> ToastUtils.showToast("短信已发送")
            8 -> ToastUtils.showShort((value as AppException).errorMsg)
            9 -> ToastUtils.showShort((value as AppException).errorMsg)
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> ToastUtils.showToast((value as AppException).errorMsg)
            14 -> ToastUtils.showToast((value as AppException).errorMsg)
            else -> ToastUtils.showToast((value as AppException).errorMsg)
        }
    }

    companion object {
        val toastError0 = ErrorHandler(0)
        val toastError1 = ErrorHandler(1)
        val ignoreError2 = ErrorHandler(2)
        val ignoreError3 = ErrorHandler(3)
        val toastShortError4 = ErrorHandler(4)
        val ignoreError5 = ErrorHandler(5)
        val ignoreError6 = ErrorHandler(6)
        val smsSent7 = ErrorHandler(7)
        val toastShortError8 = ErrorHandler(8)
        val toastShortError9 = ErrorHandler(9)
        val ignoreError10 = ErrorHandler(10)
        val ignoreError11 = ErrorHandler(11)
        val ignoreError12 = ErrorHandler(12)
        val toastError13 = ErrorHandler(13)
        val toastError14 = ErrorHandler(14)
        val toastError15 = ErrorHandler(15)
    }
}
