/*
 * The when checks types in order: an AppException is returned as is, an HTTP error keeps its
 * status code beside the network-error text, and other types pick an Error entry, null and
 * unmatched ones falling to UNKNOWN.
 */
package com.raldarel.zouyibazi.net

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns any failure of a request into an AppException; a server error (code ≠ 2000) already is one.
 */
object ExceptionHandle {

    /**
     * SocketTimeoutException extends InterruptedIOException, not SocketException, so a timeout
     * reaches TIMEOUT_ERROR.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), Error.NETWORK_ERROR.value, e.message(), e)
        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
            AppException(Error.PARSE_ERROR, e)
        is SSLException -> AppException(Error.SSL_ERROR, e)
        is ConnectException, is UnknownHostException, is SocketException -> AppException(Error.NETWORK_ERROR, e)
        is InterruptedIOException -> AppException(Error.TIMEOUT_ERROR, e)
        else -> AppException(Error.UNKNOWN, e)
    }
}
