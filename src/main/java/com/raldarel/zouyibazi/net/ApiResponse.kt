/*
 * Wraps every reply from APIService as code, message and data and exposes them through
 * BaseResponse; a reply counts as a success only when its code is exactly 2000.
 */
package com.raldarel.zouyibazi.net

import com.raldarel.zouyibazi.base.BaseResponse

data class ApiResponse<T>(val code: Int, val message: String, val data: T) : BaseResponse<T>() {

    override fun isSucces(): Boolean {
        return code == 2000
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return message
    }

    override fun getResponseData(): T {
        return data
    }

}
