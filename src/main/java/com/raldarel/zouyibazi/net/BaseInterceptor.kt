package com.raldarel.zouyibazi.net

import com.raldarel.zouyibazi.util.MMKVUtil
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every call needs: the login token (MMKVUtil.User.token), by which the server
 * knows the user; none while logged out.
 */
class BaseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = MMKVUtil.User.token
        val request = chain.request()
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("token", token).build())
    }
}
