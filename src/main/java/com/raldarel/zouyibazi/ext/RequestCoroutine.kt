/*
 * Runs a suspend request that returns a BaseResponse and sends the outcome to callbacks. request
 * can show loading, then calls block and hides loading. It then passes the response to
 * responseSuccessCoroutine, which unwraps the data or throws. Any exception from the call, the
 * check or the success callback is logged and converted by ExceptionHandle.handleException before
 * it reaches error. launchRequest starts request in viewModelScope.
 */
package com.raldarel.zouyibazi.ext

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.base.BaseResponse
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.net.AppException
import com.raldarel.zouyibazi.net.ExceptionHandle
import com.raldarel.zouyibazi.util.LogU
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 自动处理请求结果
 */
suspend fun <T : Any> BaseViewModel<*, *, *>.request(
    isShowDialog: Boolean = false,//是否显示loading
    block: suspend () -> BaseResponse<T>, //请求体
    success: (T?) -> Unit, //请求成功状态
    error: (AppException) -> Unit  //请求失败状态
) = coroutineScope {
    //捕获异常信息
    runCatching {
        //如果需要显示弹窗
        if (isShowDialog) {
            // This is launched rather than called, so showing loading does not hold up the
            // request, and it is not awaited.
            viewModelScope.launch {
                this@request.showLoading()
            }
        }
        block()
    }.onSuccess {
        viewModelScope.launch {
            this@request.hideLoading()
        }
        // 校验返回结果，失败时同样交给 error 处理
        runCatching {
            // A failed response or an exception thrown by success itself falls to the onFailure
            // below.
            responseSuccessCoroutine(it) { data ->
                LogU.dResponse(GsonUtils.toJson(it))
                success(data)
            }
        }.onFailure { e ->
            e.message?.let { message -> LogU.d("Peoject-Log-E", message) }
            e.printStackTrace()
            error(
                ExceptionHandle.handleException(
                    e
                )
            )
        }
    }.onFailure {
        // This runs whether or not isShowDialog was set.
        viewModelScope.launch {
            this@request.hideLoading()
        }
        it.message?.let { message -> LogU.d("Peoject-Log-E", message) }
        it.printStackTrace()
        error(
            ExceptionHandle.handleException(
                it
            )
        )
    }
}

/**
 * 在 viewModelScope 中发起请求，各 ViewModel 共用的入口
 */
fun <T : Any> BaseViewModel<*, *, *>.launchRequest(
    api: suspend () -> BaseResponse<T>, //请求体
    doResponse: (T?) -> Unit, //请求成功
    doError: (AppException) -> Unit = {}, //请求失败
    isNeedShowLoadingDialog: Boolean = false //是否显示loading
) = viewModelScope.launch {
    request(isNeedShowLoadingDialog, api, doResponse, doError)
}
