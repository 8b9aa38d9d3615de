/*
 * Builds Retrofit services in two steps that subclasses customize: first an OkHttpClient from
 * setHttpClientBuilder, then a Retrofit builder from setRetrofitBuilder.
 */
package com.raldarel.zouyibazi.net

import okhttp3.OkHttpClient

import retrofit2.Retrofit

abstract class BaseNetworkApi {
    /**
     * This is a getter, not a stored field: each read builds a fresh client, so each getApi call
     * gets its own client.
     */
    private val okHttpClient: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
            return setHttpClientBuilder(builder).build()
        }

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .client(okHttpClient)
        return setRetrofitBuilder(retrofit).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
