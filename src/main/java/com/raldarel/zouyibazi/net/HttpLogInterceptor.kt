package com.raldarel.zouyibazi.net

import com.raldarel.zouyibazi.util.LogU
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call's method and URL, then its HTTP status and time taken.
 */
class HttpLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LogU.d("HttpLog", "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        LogU.d("HttpLog", "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
