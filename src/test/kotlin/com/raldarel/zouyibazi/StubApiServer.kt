package com.raldarel.zouyibazi

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raldarel.zouyibazi.entries.LoginResponBean
import com.raldarel.zouyibazi.ui.vm.goLoginCoroutine
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * stubs/api-server started once per test JVM on a free local port, stopped when the JVM ends; the app
 * is pointed at it through the system property api.base.url, set before the first call.
 */
object StubApiServer {
    val url: String by lazy {
        System.getProperty("api.base.url") ?: start().also { System.setProperty("api.base.url", it) }
    }

    private fun start(): String {
        val dir = File(System.getProperty("api.server.dir"))
        if (!File(dir, "node_modules").isDirectory) {
            ProcessBuilder("npm", "ci").directory(dir).inheritIO().start().waitFor(300, TimeUnit.SECONDS)
        }
        val process = ProcessBuilder("node", "server.js", "--port", "0").directory(dir).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = process.inputStream.bufferedReader()
        val port = generateSequence { out.readLine() }
            .firstNotNullOf { Regex("listening on 127\\.0\\.0\\.1:(\\d+)").find(it)?.groupValues?.get(1) }
        Thread { out.forEachLine { } }.apply { isDaemon = true }.start()
        return "http://127.0.0.1:$port/"
    }

    /** What the server received (GET /__test/state): its envelope's data. */
    fun state(): JsonObject = JsonParser.parseString(java.net.URL(url + "__test/state").readText()).asJsonObject["data"].asJsonObject

    /** A fresh user logged in on the server through the app's login call, stored as the login success handler stores it. */
    fun logIn(): LoginResponBean {
        url
        MMKVUtil.AppConfig.isFirstInstallApp = false
        val bean = runBlocking { goLoginCoroutine(mutableMapOf("mb_token" to UUID.randomUUID().toString())) }.data
        MMKVUtil.User.token = bean.token
        MMKVUtil.User.uid = bean.user_id
        MMKVUtil.User.isLogin = true
        return bean
    }
}
