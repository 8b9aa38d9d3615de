/*
 * Passes every response through unchanged, except that responses for URLs under baseUrl have their
 * whole body read into memory and are returned as a copy typed text/plain.
 */
package com.raldarel.zouyibazi.net

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The full URL string is matched by prefix, so a request to baseUrl plus api/config is
        // rewritten while a request to any other host passes untouched.
        val url = originalRequest.url.toString()
        // 获取原始响应
        val response = chain.proceed(originalRequest)

        // 只处理本服务接口的响应
        return if (url.startsWith(baseUrl)) {
            getResponseBody(response)
        } else {
            response
        }
    }

    /**
     * string() reads and closes the original body, so only the rebuilt copy can be read
     * afterwards; a response without a body is returned as is.
     */
    private fun getResponseBody(response: Response): Response {
        // 获取响应体
        val responseBody = response.body ?: return response

        // 读取响应数据
        val responseData = responseBody.string()
        // 返回新的响应对象
        return response.newBuilder()
            .body(responseData.toResponseBody("text/plain".toMediaType()))
            .build()
    }
}
