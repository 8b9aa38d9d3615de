package com.raldarel.zouyibazi.net

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Lets one call set its own timeouts in seconds through the request headers connect_timeout,
 * read_timeout and write_timeout (taken off before sending); without them the client's apply.
 */
class TimeOutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var next = chain
        val request = chain.request()
        request.header("connect_timeout")?.toIntOrNull()?.let { next = next.withConnectTimeout(it, TimeUnit.SECONDS) }
        request.header("read_timeout")?.toIntOrNull()?.let { next = next.withReadTimeout(it, TimeUnit.SECONDS) }
        request.header("write_timeout")?.toIntOrNull()?.let { next = next.withWriteTimeout(it, TimeUnit.SECONDS) }
        return next.proceed(
            request.newBuilder().removeHeader("connect_timeout").removeHeader("read_timeout")
                .removeHeader("write_timeout").build()
        )
    }
}
