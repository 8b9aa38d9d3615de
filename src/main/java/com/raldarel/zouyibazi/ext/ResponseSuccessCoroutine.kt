/*
 * Unwraps a BaseResponse: if isSucces holds, it calls success in a child coroutine scope with
 * responseData, which may be null; otherwise it throws AppException.
 */
package com.raldarel.zouyibazi.ext

import com.raldarel.zouyibazi.base.BaseResponse
import com.raldarel.zouyibazi.net.AppException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 校验请求结果，成功时回调数据，失败时抛出异常
 */
internal suspend fun <T : Any> responseSuccessCoroutine(
    response: BaseResponse<T>,
    success: suspend CoroutineScope.(T?) -> Unit
) = coroutineScope {
    if (response.isSucces) {
        success(response.responseData)
    } else {
        //统一处理请求错误
        throw AppException(
            response.responseCode,
            response.responseMsg,
            response.responseMsg
        )
    }
}
