/*
 * Serves WebView requests from files listed in a resource.json inside a locally cached directory,
 * and hands every other request to the next interceptor. prepare, or the first frame request seen
 * by load, resolves the data source and starts a background read that filters the JSON entries and
 * keys them by normalized URL. The finished map is passed through a one-slot channel, and load
 * blocks for up to one second waiting for it. Once the map is present, load looks up each request
 * and answers with a file response only when that response carries a Content-Type. destroy cancels
 * both the channel and the pending read.
 */
package com.jalrevo.lib.webview.container.fast.offline

import android.text.TextUtils
import com.jalrevo.lib.webview.cache.WebCacheLoader
import com.jalrevo.lib.webview.cache.WebCacheSetting
import com.jalrevo.lib.webview.cache.entity.WebCacheDataSource
import com.jalrevo.lib.webview.cache.entity.WebCacheLocalResp
import com.jalrevo.lib.webview.cache.entity.createWebResponse
import com.jalrevo.lib.webview.cache.entity.jsonArrayParse
import com.jalrevo.lib.webview.cache.util.CancellableJob
import com.jalrevo.lib.webview.cache.util.CoroutineHelper
import com.jalrevo.lib.webview.cache.util.ICancellable
import com.jalrevo.lib.webview.cache.util.UrlHelper
import com.jalrevo.lib.webview.cache.util.WebCacheLog
import com.jalrevo.lib.webview.cache.util.getString
import com.jalrevo.lib.webview.cache.util.useful
import com.jalrevo.lib.webview.container.fast.WebResource
import com.jalrevo.lib.webview.container.fast.config.CacheConfig
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

internal class LocalResourceInterceptor(
    private val loader: WebCacheLoader,
    private val cacheConfig: CacheConfig
) : CacheResourceInterceptor(), Destroyable {

    private var dataSource: WebCacheDataSource? = null
    val name = "LocalResInterceptor"

    /**
     * Holds at most the latest map; getLocalMap puts the map back after taking it, so later
     * waiters also receive it.
     */
    private var waitingChannel: Channel<ConcurrentHashMap<String, WebCacheLocalResp>>? = null
    private var readMapTask: ICancellable? = null

    /**
     * Resolves the source only for frame requests, and starts a read only when no map is loaded
     * yet and the directory exists.
     */
    private fun checkRedirect(request: CacheRequest?) {
        if (request?.isForFrame()==true) {
            LogUtils.d(String.format("url: %s, isForFrame: %s, isRedirect: %s", request?.url, request?.isForFrame, request.isRedirect))
            dataSource = getDataSource(request.url)
            if (dataSource?.localFileMap == null) {
                if (dataSource?.localFileDirDetail?.exists() == true) {
                    readResMapFromJsonFile("${dataSource?.localFileDirDetail?.path}${File.separator}resource.json")
                }
            }
        }
    }


    /**
     * Empties the map but keeps it non-null, so load skips waiting and every lookup misses
     * afterwards.
     */
    private fun clearDataSource() {
        dataSource?.localFileMap?.let {
            if (it.isNotEmpty()) {
                dataSource?.localFileMap?.clear()
            }
        }
    }

    private fun getDataSource(url: String): WebCacheDataSource? {
        return WebCacheSetting.paramsProvider?.sourceWithUrl(url, loader)
    }

    /**
     * Returns null when no read was started, on timeout or on error. Otherwise it blocks the
     * calling thread for at most 1000 ms.
     */
    private fun getLocalMap(): ConcurrentHashMap<String, WebCacheLocalResp>? {
        return waitingChannel?.let {
            runBlocking {
                try {
                    if (WebCacheLog.canLog) {
                        WebCacheLog.d(name, "Waiting for receiving localResp.")
                    }
                    withTimeout(1000L) {
                        // Re-sending into the conflated channel never suspends, so the map stays
                        // available for the next caller.
                        waitingChannel?.receive()?.also { map -> waitingChannel?.trySend(map) }
                    }
                } catch (e: TimeoutCancellationException) {
                    if (WebCacheLog.canLog) {
                        WebCacheLog.d(name, "Timeout in receiving localResp.")
                    }
                    null
                } catch (e: Exception) {
                    if (WebCacheLog.canLog) {
                        WebCacheLog.e(name, "Error in receiving localResp, e = $e")
                    }
                    null
                }
            }
        }
    }

    /**
     * True only when the Content-Type header, looked up as written or in lower case, has a
     * non-empty value. For example, "text/html; charset=utf-8" splits into "text/html" and "
     * charset=utf-8", keeps "text/html" and returns true.
     */
    private fun isRealMimeTypeCacheable(resResponse: WebResource?): Boolean {
        if (resResponse == null) {
            return false
        }
        var contentTypeHeader: String? = null
        resResponse.getResponseHeaders()?.let { headers ->
            val lowerCaseContentTypeKey: String = "Content-Type".lowercase(Locale.getDefault())
            contentTypeHeader =
                if (headers.containsKey("Content-Type")) {
                    headers["Content-Type"]
                } else {
                    headers[lowerCaseContentTypeKey]
                }
            if (!TextUtils.isEmpty(contentTypeHeader)) {
                val fields = contentTypeHeader?.split(";".toRegex())
                contentTypeHeader = if (fields?.any {
                        it.isNotEmpty()
                    } == true) {
                    fields[0]
                } else {
                    null
                }
            } else {
                contentTypeHeader = null
            }
        }
        return contentTypeHeader != null
    }


    /**
     * Reads the file on a coroutine. The channel and the cancellable handle are assigned after the
     * launch call returns.
     */
    private fun readResMapFromJsonFile(filePath: String) {
        val resJob = with(CoroutineHelper) {
            launchCoroutine {
                val resJsonFile = File(filePath)
                val resString = resJsonFile.getString()
                dataSource?.let { source ->
                    // 使用 useful() 对资源进行过滤处理
                    val parsed = resString.jsonArrayParse()
                    val filtered = parsed?.useful()

                    // 转换为 ConcurrentHashMap，以 URL 的 key 作为键
                    val localFileMap = filtered?.takeIf { it.isNotEmpty() }?.let { list ->
                        ConcurrentHashMap<String, WebCacheLocalResp>().also { map ->
                            list.forEach { resp ->
                                UrlHelper.urlToKey(resp.url)?.let { key ->
                                    map[key] = resp
                                }
                            }
                        }
                    }

                    source.localFileMap = localFileMap
                }
                // Sends only when a map was built, so waiters time out when the JSON file has no
                // usable entries.
                if (dataSource?.localFileMap != null && waitingChannel != null) {
                    waitingChannel?.send(dataSource?.localFileMap!!)
                }
            }
        }
        waitingChannel = Channel(Channel.CONFLATED)
        readMapTask = CancellableJob(resJob)
    }

    override fun destroy() {
        waitingChannel?.cancel()
        readMapTask?.cancel()
    }

    /**
     * Steps: reject invalid requests, resolve the source if needed, wait for the map, look up the
     * URL key, then serve the file or pass the request on.
     */
    override fun load(chain: CacheInterceptor.Chain?): WebResource? {
        val request = chain?.request
        if (!isValid(request)) {
            clearDataSource()
            return chain?.process(request)
        }

        // dataSource is still null here when prepare was not called or found no source.
        if (dataSource == null) {
            checkRedirect(request)
        }

        if (dataSource == null) {
            return chain?.process(request)
        }

        // On timeout the existing null value is kept, and later requests wait again.
        if (dataSource?.localFileMap == null) {
            dataSource?.localFileMap = getLocalMap() ?: dataSource?.localFileMap
            // Returns null without passing the request on if the loader was destroyed during the
            // wait.
            if (loader.isDestroy()) {
                return null
            }
        }

        // This local value shadows the constructor's cacheConfig and holds the matched local
        // entry.
        val cacheConfig = if (dataSource != null) {
            dataSource?.localFileMap?.let {
                // 在这里匹配本地缓存
                it[request?.url?.let { url -> UrlHelper.urlToKey(url) }]
            }
        } else {
            null
        }

        if (cacheConfig == null) {
            if (WebCacheLog.canLog) {
                WebCacheLog.w(name, "[Web-Match] $name cannot find local file config for url[${request?.url}], may search config in next matcher if exists.")
            }
            return chain?.process(request)
        } else {
            // Builds the response from the entry and the local directory path.
            val resResponse: WebResource? = createWebResponse(cacheConfig, dataSource?.localFileDirDetail?.path)
            if (isRealMimeTypeCacheable(resResponse)) {
                resResponse?.getResponseHeaders()?.put("X-PP-Cache-Source", "file")
                resResponse?.setCacheMode(2)
                LogUtils.d(String.format("local cache hit: %s", request?.url))
                return resResponse
            } else {
                LogUtils.d(String.format("local cache not hit: %s", request?.url))
                return chain?.process(request)
            }
        }

    }

    /**
     * Same lookup and read as checkRedirect, but without the frame check; refresh is not read.
     */
    override fun prepare(url: String, refresh: Boolean) {
        dataSource = getDataSource(url)
        if (dataSource?.localFileMap == null) {
            if (dataSource?.localFileDirDetail?.exists() == true) {
                readResMapFromJsonFile("${dataSource?.localFileDirDetail?.getPath()}${File.separator}resource.json")
            }
        }
    }
}
