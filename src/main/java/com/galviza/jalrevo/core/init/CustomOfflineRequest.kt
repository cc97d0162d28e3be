package com.galviza.jalrevo.core.init

import com.galviza.jalrevo.core.config.AppConfig
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalrevo.lib.webview.offline.log.OfflineWebLog
import com.jalrevo.lib.webview.offline.net.IOfflineRequest
import com.jalrevo.lib.webview.offline.net.OfflinePackageInfo
import com.jalrevo.lib.webview.offline.net.RequestCallback
import com.jalrevo.lib.webview.offline.utils.OfflineGsonUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Asks the H5 host, with the app's own OkHttpClient, for the current package of each offline page:
 * one GET with the page names comma-separated in bisNames, answered by a JSON array of packages.
 */
class CustomOfflineRequest(private val httpClient: OkHttpClient) : IOfflineRequest {

    override fun requestPackages(
        bisNames: Collection<String>,
        callback: RequestCallback<List<OfflinePackageInfo>>?
    ) {
        val url = AppConfig.getH5Url(PACKAGES_PATH).toHttpUrlOrNull()
        if (url == null) {
            callback?.onFail(IllegalStateException("parse error url :$PACKAGES_PATH"))
            return
        }
        val request = Request.Builder()
            .url(url.newBuilder().addQueryParameter("bisNames", bisNames.joinToString(",")).build())
            .get()
            .build()
        FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                OfflineWebLog.e(TAG, e.toString())
                callback?.onFail(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use {
                        if (!it.isSuccessful) {
                            callback?.onFail(IOException("offline packages: HTTP ${it.code}"))
                            return
                        }
                        val packages = OfflineGsonUtils.fromJson(it.body?.string(), Array<OfflinePackageInfo>::class.java)
                        if (packages != null) {
                            callback?.onSuccess(packages.toList())
                        } else {
                            callback?.onFail(Throwable("unknown"))
                        }
                    }
                } catch (e: Exception) {
                    callback?.onFail(e)
                }
            }
        })
    }

    companion object {
        private const val TAG = "CustomOfflineRequest"

        /** The package query's path on the H5 host. */
        const val PACKAGES_PATH = "offline/packages"
    }
}
