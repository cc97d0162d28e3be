package com.jalrevo.lib.webview.offline.net

import androidx.annotation.Keep
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalrevo.lib.webview.offline.OfflineWebManager
import com.jalrevo.lib.webview.offline.log.OfflineWebLog
import com.jalrevo.lib.webview.offline.utils.OfflineGsonUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * @Description h5配置预请求
 * ------
 * 请求url需应用端告知
 */
abstract class DefaultPreloadRequest : IPreloadRequest {

    val TAG = "DefaultPreloadRequest"

    /**
     * 请求配置
     */
    @Keep
    data class WebConfig(var preloadList: Set<String>? = null, var whiteList: Set<String>? = null)

    // 请求配置地址（要求开发者必须告知我们）
    abstract fun getConfigUrl(): String

    /**
     * Builds a plain GET. newBuilder().build() gives an equal copy of httpUrl.
     */
    private fun getRequest(httpUrl: HttpUrl): Request {
        val url = httpUrl.newBuilder().build()
        OfflineWebLog.i(TAG, "fetch url：$url")
        return Request.Builder()
                .url(url)
                .get()
                .build()
    }

    /**
     * 返回okhttpClient
     */
    open fun getOkHttpClient(): OkHttpClient {
        // Uses the same settings as DefaultDownloader: 20 s timeouts, and async calls run on the
        // shared executor. Subclasses may override this.
        try {
            val builder = OkHttpClient.Builder()
            val dispatcher = Dispatcher(OfflineWebManager.getInstance().executor)
            val client = builder.dispatcher(dispatcher)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build()
            return client
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * 请求配置
     *
     * https://url?t=1577256333988
     *
     */
    override fun requestPreloadList(callback: RequestCallback<WebConfig>?) {
        val client: OkHttpClient = this.getOkHttpClient()
        // Appends the current time in ms, e.g. ?t=1577256333988, so each fetch has a distinct URL.
        // Assumes getConfigUrl() has no query of its own.
        val urlString = getConfigUrl() + "?t=" + System.currentTimeMillis()
        val httpUrl = urlString.toHttpUrlOrNull()
        // An unparseable URL throws in debug mode. Otherwise it is only logged, and the callback
        // is never invoked.
        if (httpUrl == null) {
            if (OfflineWebManager.getInstance().isDebug()) {
                throw IllegalStateException("parse error url :$urlString");
            } else {
                OfflineWebLog.e(TAG, java.lang.IllegalStateException("parse error url :$urlString"))
            }
            return
        }
        // Asynchronous. The callback runs on an OkHttp dispatcher thread from the
        // OfflineWebManager executor, not on the caller's thread.
        FirebasePerfOkHttpClient.enqueue(client.newCall(getRequest(httpUrl)), object : Callback {
            /**
             * Called when the request could not be executed due to cancellation, a connectivity
             * problem or timeout. Because networks can fail during an exchange, it is possible that the
             * remote server accepted the request before the failure.
             */
            override fun onFailure(call: Call, e: IOException) {
                callback?.onFail(e)
                OfflineWebLog.e(TAG, e.toString())
            }

            /**
             * Called when the HTTP response was successfully returned by the remote server. The callback
             * may proceed to read the response body with [Response.body]. The response is still live
             * until its response body is closed. The recipient of the callback may even consume the
             * response body on another thread.
             *
             *
             *
             * Note that transport-layer success (receiving a HTTP response code, headers and body) does
             * not necessarily indicate application-layer success: `response` may still indicate an
             * unhappy HTTP response code like 404 or 500.
             */
            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body is read whatever the HTTP status, so a 404 or 500 body is parsed as
                    // well. string() reads the whole body and closes it.
                    val json = response.body?.string()
                    OfflineWebLog.d(TAG, json)
                    // A null parse result reports onFail("unknown"). An exception thrown while
                    // reading or parsing goes to onFail(e).
                    val webConfig = OfflineGsonUtils.fromJson(json, WebConfig::class.java)
                    if (webConfig != null) {
                        callback?.onSuccess(webConfig)
                    } else {
                        callback?.onFail(Throwable("unknown"))
                    }
                } catch (e: Exception) {
                    callback?.onFail(e)
                }

            }
        })
    }
}
