@file:JvmName("NetworkApiKt")

package com.raldarel.zouyibazi.net

/**
 * A single service, built on first use; the base URL matches the prefix DecryptInterceptor checks.
 */
val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
    NetworkApi.INSTANCE.getApi(
        APIService::class.java,
        "https://api.example/"
    )
}
