/*
 * Turns the items and errors of an RxJava stream into the onSuccess and onFailure callbacks.
 * onNext hands each item straight to onSuccess. onError sorts the throwable by type into an
 * ErrorType plus a short code, then hands both to handleError. handleError picks the text: parse,
 * business, 404 and 400 errors get the app-busy message, while HTTP, connection, timeout and I/O
 * errors get the network message and may also alert the top activity. That alert is rate-limited
 * by a timestamp on AppToolkit that every observer reads and writes. SilentException and some
 * PassThroughException codes skip handleError.
 */
package com.galviza.jalrevo.core.base

import android.text.TextUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.JsonParseException
import com.galviza.jalrevo.core.util.network.PPNetworkUtils.OnNetworkFailListener
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import exceptions.PassThroughException
import exceptions.SilentException
import logging.Logger2
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException

/**
 *  Base RxJava observer that maps request errors to user-facing failure messages.
 */
abstract class BaseObserver<T> : ObserverCallbacks<T>() {

    /**
     * Branch order matters here: ConnectException, UnknownHostException, SSLHandshakeException and
     * InterruptedIOException are all IOExceptions. They must be tested before the IOException
     * branch, or they would be reported as TRANS_ERROR_IO. For example, an HttpException with code
     * 500 becomes handleError(HTTP_ERROR, "500") and ends as the network message with "(500)"
     * appended.
     */
    override fun onError(e: Throwable) {
        // Every error is logged with its stack trace before it is sorted, including the silent
        // ones.
        Logger2.e("BaseObserver", "onError: ", e)
        when (e) {
            is HttpException -> {
                when (e.code()) {
                    404 -> handleError(ErrorType.TRANS_ERROR_FOUND_404, "")
                    400 -> handleError(ErrorType.TRANS_ERROR_NULL_PARAMS, "")
                    else -> handleError(ErrorType.HTTP_ERROR, e.code().toString())
                }
            }
            is SilentException -> onFailure("")
            is ConnectException, is UnknownHostException, is SSLHandshakeException ->
                handleError(ErrorType.TRANS_ERROR_CONNECT, e.javaClass.simpleName)
            is InterruptedIOException -> handleError(ErrorType.NETWORK_ERROR, e.javaClass.simpleName)
            is JsonParseException,
                is JSONException,
                is ParseException ->{
                handleError(ErrorType.TRANS_ERROR_PARSE, e.javaClass.simpleName)
                Logger2.e("BaseObserver", "Parse error" + e.message)
            }
            is PassThroughException -> {
                // Codes are matched ignoring case, and a null errorCode matches none of them and
                // reaches onFailure(e.message), an absent message as "". For this code neither
                // onFailure nor onSuccess is called.
                if ("CFRONT_000002".equals(e.errorCode, true)) {
                    // no failure callback for this code
                } else if ("CFRONT_000019".equals(e.errorCode, true) || "CFRONT_000020".equals(e.errorCode, true)) {
                    onFailure("")
                } else {
                    onFailure(e.message ?: "")
                }
            }
            is IllegalArgumentException -> {
                handleError(ErrorType.BUSINESS_ERROR, e.javaClass.simpleName)
            }
            is IOException -> {
                val errorCode = getErrorCode(e)
                Logger2.e("BaseObserver", "IOException :" + e.message)
                // The code shown to the user is the E2EE prefix when getErrorCode finds one, and
                // otherwise the class name, e.g. "EOFException".
                handleError(ErrorType.TRANS_ERROR_IO, if (TextUtils.isEmpty(errorCode)) e.javaClass.simpleName else errorCode)
            }
            else -> {
                Logger2.e("BaseObserver", "UnknownErrorException :" + e.message)
                // Any throwable not matched above, such as a plain RuntimeException, gets the
                // app-busy message with its class name.
                handleError(ErrorType.BUSINESS_ERROR, e.javaClass.simpleName)
            }
        }
    }

    override fun onComplete() {
        Logger2.log("BaseObserver", 3, "onComplete: ")
    }

    /**
     * Final, so subclasses cannot bypass onSuccess; the T & Any type means only non-null items
     * arrive.
     */
    final override fun onNext(o: T & Any) {
        onSuccess(o)
    }

    /**
     * to deal with the excpection
     *
     * @param errorType
     * @param code
     */
    fun handleError(errorType: ErrorType, code: String) {
        // Every ErrorType has its own branch, and every branch makes exactly one onFailure call,
        // so each error yields one failure callback.
        when (errorType) {
            ErrorType.TRANS_ERROR_PARSE, ErrorType.BUSINESS_ERROR -> {
                onFailure(appBusyMessage(code))
            }
            ErrorType.HTTP_ERROR, ErrorType.TRANS_ERROR_CONNECT, ErrorType.NETWORK_ERROR,
            ErrorType.TRANS_ERROR_IO -> {
                if (AppUtils.isAppForeground()) {
                    // Milliseconds since the last network notice. The stamp lives on AppToolkit,
                    // so the 15-second window is shared by all observers, not kept per request.
                    val time = System.currentTimeMillis() - AppToolkit.lastNetworkErrorNoticeMillis
                    // If the clock is now earlier than the stored stamp, the stamp moves to now
                    // and the window restarts from the present. Time stays negative, so no notice
                    // is sent this time.
                    if (time < 0) {
                        AppToolkit.lastNetworkErrorNoticeMillis = System.currentTimeMillis()
                    }
                    // notify the foreground screen at most once every 15 seconds
                    if (time >= 15000L) {
                        // The stamp is updated before looking for a listener, so the window is
                        // used up even when the top activity does not implement
                        // OnNetworkFailListener.
                        AppToolkit.lastNetworkErrorNoticeMillis = System.currentTimeMillis()
                        val top = ActivityUtils.getTopActivity()
                        (top as? OnNetworkFailListener)?.onNetworkFail(code)
                    }
                }
                // This runs whether or not the app is in the foreground or the notice was
                // throttled. For example, code "ConnectException" gives the network message ending
                // in "(ConnectException)".
                onFailure(networkErrorMessage(code))
            }
            ErrorType.TRANS_ERROR_FOUND_404 -> {
                onFailure(appBusyMessage("404"))
            }
            ErrorType.TRANS_ERROR_NULL_PARAMS -> {
                onFailure(appBusyMessage("400"))
            }
        }
    }

    /**
     * TRANS_ERROR_PARSE, BUSINESS_ERROR, TRANS_ERROR_FOUND_404 and TRANS_ERROR_NULL_PARAMS lead to
     * the busy message. The other four lead to the network message and a possible top-activity
     * notice.
     */
    enum class ErrorType {
        TRANS_ERROR_PARSE, // parse error
        HTTP_ERROR, // error http error
        TRANS_ERROR_CONNECT, //error connection
        NETWORK_ERROR, //interrupted or timed out
        BUSINESS_ERROR, //other errors
        TRANS_ERROR_FOUND_404, // is404
        TRANS_ERROR_NULL_PARAMS, // is400
        TRANS_ERROR_IO, // IO error
    }

    companion object {
        /**
         * Returns "" for a null throwable, an empty message or a message not starting with "E2EE".
         * For "E2EE1001: bad key" it returns "E2EE1001".
         */
        fun getErrorCode(e :Throwable?): String {
            var result = ""
            e?.let {
                var msg = it.message
                if (TextUtils.isEmpty(msg)) {
                    return result
                }

                // only E2EE errors carry a code, which is the part before the first ':'
                if (!msg!!.startsWith("E2EE")) {
                    return result
                }

                // Without a colon the whole message is kept, e.g. "E2EE timeout" is returned as
                // is.
                val index = msg.indexOf(":")
                if (index >= 0) {
                    msg = msg.substring(0, index)
                }
                if (!TextUtils.isEmpty(msg)) {
                    result = msg
                }
            }
            return result
        }

        /**
         * A null or empty code gives the bare text. Otherwise the code is appended in parentheses
         * with no space, e.g. "...or retry.(500)".
         */
        fun networkErrorMessage(errorCode: String?): String {
            return if (TextUtils.isEmpty(errorCode)) {
                "Network Connection issue. Please check network settings or retry."
            } else {
                "Network Connection issue. Please check network settings or retry.(${errorCode})"
            }
        }

        /**
         * Uses the same null-or-empty rule as networkErrorMessage, and serves parse, business, 404
         * and 400 failures.
         */
        fun appBusyMessage(errorCode: String?): String {
            return if (TextUtils.isEmpty(errorCode)) {
                "App service busy. Please try again later."
            } else {
                "App service busy. Please try again later.(${errorCode})"
            }
        }
    }
}
