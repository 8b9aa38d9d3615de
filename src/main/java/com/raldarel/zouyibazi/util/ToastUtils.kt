/*
 * Passes toasts to the Blankj helper under several names. The string checks use TextUtils.isEmpty,
 * so null and empty both count as having no text.
 */
package com.raldarel.zouyibazi.util

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils as BlankjToast

/**
 * 吐司与字符串判空
 */
object ToastUtils {
    fun show(msg: String?) = BlankjToast.showShort(msg)

    fun showToast(msg: String?) = show(msg)

    fun showShort(msg: String?) = show(msg)

    fun showLong(msg: String?) = BlankjToast.showLong(msg)

    fun isNotEmpty(text: CharSequence?) = !TextUtils.isEmpty(text)

    fun hasText(text: CharSequence?) = isNotEmpty(text)
}
