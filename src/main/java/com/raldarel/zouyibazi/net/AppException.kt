/*
 * Carries a failed request's code, a message, a log detail and the cause.
 */
package com.raldarel.zouyibazi.net

class AppException : Exception {
    //错误码
    var errCode: Int = 0
    //错误信息
    var errorMsg: String
    //错误详情
    var errorLog: String?
    //错误
    var throwable: Throwable? = null

    constructor(errCode: Int, errorMsg: String?, errorLog: String? = "", throwable: Throwable? = null) :
        super(errorMsg) {
        this.errCode = errCode
        // A null message falls back to the default text and a null log falls back to the message;
        // the default log of "" is not null, so it stays empty.
        this.errorMsg = errorMsg ?: "请求失败，请稍后再试"
        this.errorLog = errorLog ?: this.errorMsg
        this.throwable = throwable
    }

    constructor (error: Error, e: Throwable?) : super() {
        this.errCode = error.key
        this.errorMsg = error.value
        this.errorLog = e?.message
        this.throwable = e
    }
}
