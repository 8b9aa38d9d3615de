/*
 * Supplies the concrete client and converter setup for BaseNetworkApi through one lazily created,
 * thread-safe instance. Each client it configures gets a 10 MiB disk cache under the app cache
 * directory, the instance's persistent cookie jar, three application interceptors and long
 * timeouts. Retrofit then converts with the scalars converter first and Gson after it. The cookie
 * jar needs App.instance to be set before its first use.
 */
package com.raldarel.zouyibazi.net

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.raldarel.zouyibazi.App

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * 初始化全局Cookie
     */
    val cookieJar: PersistentCookieJar by lazy {
        // The jar is created once per NetworkApi on first access, so every client built from this
        // instance shares the same cookies, which SharedPrefsCookiePersistor keeps across app
        // restarts.
        val cookieCache: SetCookieCache = SetCookieCache()
        val cookiePersistor: CookiePersistor = SharedPrefsCookiePersistor(App.instance)
        PersistentCookieJar(cookieCache, cookiePersistor).apply {
            // 从持久化存储加载已保存的Cookie
            cookieCache.addAll(cookiePersistor.loadAll())
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {



        //设置缓存路径
        val httpCacheDirectory =
            File(App.instance.cacheDir, "trans_cache")
        with(builder) {
            //设置缓存 10M
            cache(Cache(httpCacheDirectory, 10L * 1024 * 1024))
            cookieJar(cookieJar)
            // Application interceptors run in the order they are added: BaseInterceptor, then
            // HttpLogInterceptor, then TimeOutInterceptor, and responses pass back through them in
            // reverse.
            addInterceptor(BaseInterceptor())
            // 添加 HttpLogInterceptor 拦截器
            addInterceptor(HttpLogInterceptor())
            // 设置超时
            connectTimeout(30, TimeUnit.SECONDS)
            // Reads and writes may each stall for up to 120 s, four times the 30 s connect limit.
            readTimeout(2*60L, TimeUnit.SECONDS)
            writeTimeout(2*60L, TimeUnit.SECONDS)
            addInterceptor(TimeOutInterceptor())
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // Lenient parsing accepts loose JSON, nulls are written out, and characters such as < > &
        // stay unescaped. String parts and bodies go as plain text, ahead of Gson, which would quote them.
        builder.addConverterFactory(ScalarsConverterFactory.create())
        // Integer::class.javaPrimitiveType is int, so IntegerAdapter applies to non-null Kotlin
        // Int fields, while nullable Int? fields use Gson's default handling.
        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setLenient()
                    .serializeNulls()
                    .disableHtmlEscaping()
                    .registerTypeAdapter(String::class.java, StringAdapter())
                    .registerTypeAdapter(
                        Integer::class.javaPrimitiveType,
                        IntegerAdapter()
                    )
                    .create()
            )
        )
        return builder
    }
}
