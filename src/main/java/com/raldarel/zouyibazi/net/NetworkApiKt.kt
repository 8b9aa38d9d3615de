@file:JvmName("NetworkApiKt")

package com.raldarel.zouyibazi.net

/**
 * The server's address: the system property api.base.url, else the app's own server.
 */
val baseUrl: String = System.getProperty("api.base.url", "https://api.example/")

/**
 * A single service, built on first use; the base URL matches the prefix DecryptInterceptor checks.
 */
val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
    NetworkApi.INSTANCE.getApi(
        APIService::class.java,
        baseUrl
    )
}
