/*
 * Writes debug logs to Logcat under the fixed tag or a given one. A null message is logged as the
 * text null.
 */
package com.raldarel.zouyibazi.util

import android.util.Log

/**
 * 日志工具：默认Tag，或自定义Tag
 */
object LogU {
    private const val TAG = "Peoject-Log-D"

    fun d(msg: String?) = d(TAG, msg)

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    // 接口返回内容
    fun dResponse(json: String?) = d("Peoject-Log-Response", json)
}
