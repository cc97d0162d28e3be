/*
 * Serves WebView resource requests from a local offline directory, using a map from URL key to
 * local response config read from that directory's resource.json. prepare resolves the data source
 * through WebCacheSetting.paramsProvider and, if no map is loaded yet and the directory exists,
 * starts a coroutine that parses the json, keys each entry with UrlHelper.urlToKey and sends the
 * finished map into a conflated channel. On first use, match blocks its worker thread up to one
 * second for that map, then looks up the request's key and builds a response from the file under
 * the directory. onDestroy cancels both the channel and the loading job.
 */
package com.jalrevo.lib.webview.cache.match.impl

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.annotation.Keep
import androidx.annotation.WorkerThread

import com.jalrevo.lib.webview.cache.WebCacheSetting
import com.jalrevo.lib.webview.cache.entity.WebCacheDataSource
import com.jalrevo.lib.webview.cache.entity.WebCacheLocalResp
import com.jalrevo.lib.webview.cache.entity.createResponse
import com.jalrevo.lib.webview.cache.entity.jsonArrayParse
import com.jalrevo.lib.webview.cache.match.base.WebCacheResourceMatcher
import com.jalrevo.lib.webview.cache.util.CancellableJob
import com.jalrevo.lib.webview.cache.util.CoroutineHelper
import com.jalrevo.lib.webview.cache.util.ICancellable
import com.jalrevo.lib.webview.cache.util.UrlHelper
import com.jalrevo.lib.webview.cache.util.WebCacheLog
import com.jalrevo.lib.webview.cache.util.getString
import com.jalrevo.lib.webview.cache.util.useful
import com.jalrevo.lib.webview.container.fast.offline.CacheRequest
import com.jalrevo.lib.webview.container.fast.utils.MimeTypeMapUtils
import com.jalrevo.lib.webview.offline.OfflineWebManager

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

@Keep
@Deprecated("")
open class MapResourceMatcher : WebCacheResourceMatcher() {

    override val name: String = "MapResourceMatcher"
    /**
     * Shared between the loading coroutine, which assigns localFileMap, and match, which reads it.
     */
    var dataSource: WebCacheDataSource? = null
    /**
     * Conflated, so it holds only the latest map and a receiver still gets a map that was sent
     * before receive was called.
     */
    var waitingChannel: Channel<ConcurrentHashMap<String, WebCacheLocalResp>>? = null
    private var readMapTask: ICancellable? = null

    /**
     * Open so subclasses can supply their own source; yields null when paramsProvider is null.
     */
    open fun getDataSource(url: String): WebCacheDataSource? {
        return WebCacheSetting.paramsProvider?.sourceWithUrl(url, loader)
    }

    override fun clearDataSource() {
        // Emptying the map before dropping it means any other holder of the same map object also
        // sees it empty.
        if (dataSource?.localFileMap?.isNotEmpty() == true) dataSource?.localFileMap?.clear()
        dataSource?.localFileMap = null
        dataSource = null
    }

    override fun prepare(url: String) {
        dataSource = getDataSource(url)
        val dataSource = dataSource
        val localMap = dataSource?.localFileMap
        // Loading starts only when there is a source, no map yet and an existing directory;
        // otherwise waitingChannel is left as it was and getLocalMap may return null at once.
        if (dataSource != null && localMap == null && dataSource.localFileDirDetail.exists()) {
            val resourceConfigFile =
                dataSource.localFileDirDetail.path + File.separator + "resource.json"
            readResMapFromJsonFile(resourceConfigFile)
        }
    }

    private fun readResMapFromJsonFile(filePath: String) {
        val job = with(CoroutineHelper) {
            this@MapResourceMatcher.launchCoroutine {
                val resourceJson = File(filePath).getString()
                dataSource?.let { source ->
                    source.localFileMap = jsonArrayParse(resourceJson)?.useful()?.takeIf { it.isNotEmpty() }?.let {
                        val map = ConcurrentHashMap<String, WebCacheLocalResp>()
                        it.forEach { item ->
                            UrlHelper.urlToKey(item.url)?.let { key ->
                                map[key] = item
                            }
                        }
                        map
                    }
                }
                dataSource?.localFileMap?.let { waitingChannel?.send(it) }
            }
        }
        waitingChannel = Channel(Channel.CONFLATED)
        readMapTask = CancellableJob(job)
    }

    /**
     * Performing matching for resource request here.
     * Check if the resource is available in cache.
     *
     * @param request resource request
     * @return developer should return response if find an available cache for resource. Otherwise
     *  return null if cache not match.
     */
    @WorkerThread
    @Throws(FileNotFoundException::class)
    override fun match(request: WebResourceRequest): WebResourceResponse? {
        // A local copy keeps this call on the same object even if clearDataSource resets the field
        // meanwhile.
        val dataSource = dataSource ?: return null

        // 检测是否为离线包,如果关闭了,则立即返回
        if (request.isForMainFrame) {
            val host = Uri.parse(request.url.toString()).pathSegments?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else {
                    null
                }
            }
            if (!TextUtils.isEmpty(host)) {
                if (OfflineWebManager.getInstance().sharedPreferences.getBoolean(host, true) == false) {
                    clearDataSource()
                    return null
                }
            }
        }

        // Only the first match without a map waits; a destroy during the wait makes the call
        // return null.
        if (dataSource.localFileMap == null) {
            dataSource.localFileMap = getLocalMap()
            if (destroyed.get()) return null
        }
        val localResp = dataSource.localFileMap?.let {
            it[UrlHelper.urlToKey(request.url)]
        }.apply {
            if (this == null && WebCacheLog.canLog) {
                WebCacheLog.d(
                    name,
                    "[Web-Match] $name cannot find local file config for url[${request.url}], may search config " +
                            "in next matcher if exists."
                )
            }
        }
        // The entry resolves its file against the directory path, and the result is then wrapped
        // as a WebResourceResponse; any null along the way returns null.
        var result = localResp?.createResponse(dataSource.localFileDirDetail.path)?.let { createResponse(it) }

        return result
    }

    /**
     * Waits up to one second for the resource map read from the json file.
     */
    open fun getLocalMap(): ConcurrentHashMap<String, WebCacheLocalResp>? {
        // With no channel, meaning no load was ever started, this returns null without waiting.
        return waitingChannel?.let {
            runBlocking(EmptyCoroutineContext) {
                try {
                    if (WebCacheLog.canLog) WebCacheLog.d(name, "Waiting for receiving localResp.")
                    // Timeout is 1000 ms; on timeout the map stays null, so the next match waits
                    // again unless the coroutine has assigned localFileMap by then.
                    withTimeout(1000) {
                        waitingChannel?.receive()
                    }
                } catch (timeout: TimeoutCancellationException) {
                    if (WebCacheLog.canLog) WebCacheLog.d(name, "Timeout in receiving localResp.")
                    null
                } catch (e: Exception) {
                    if (WebCacheLog.canLog) WebCacheLog.e(
                        name,
                        "Error in receiving localResp, e = $e"
                    )
                    null
                }
            }
        }
    }


    fun getResource(webResourceRequest: WebResourceRequest, cacheMode: Int, userAgent: String?): WebResourceResponse? {
        val path = webResourceRequest.url.toString()
        val extension = MimeTypeMapUtils.getFileExtensionFromUrl(path)
        val mime = MimeTypeMapUtils.getMimeTypeFromExtension(extension)
        val cacheRequest = CacheRequest()
        cacheRequest.url = path
        cacheRequest.mime = mime
        cacheRequest.forceMode = false
        cacheRequest.userAgent = userAgent
        cacheRequest.webViewCacheMode = cacheMode
        cacheRequest.headers = webResourceRequest.requestHeaders
        return null
    }

    @Throws(IOException::class)
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the channel wakes any thread blocked in getLocalMap before the loading job is
        // cancelled.
        waitingChannel?.cancel()
        readMapTask?.cancel()
    }


}
