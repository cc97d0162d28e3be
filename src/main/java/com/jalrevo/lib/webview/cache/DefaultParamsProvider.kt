/*
 * The default WebCacheParamsProvider takes its user agent from WebCacheSetting and keeps logging
 * off. It gives a url a cache data source only when the offline manager is initialized and the
 * url's first path segment is in the pre-download list.
 */
package com.jalrevo.lib.webview.cache

import android.net.Uri
import android.text.TextUtils

import com.jalrevo.lib.webview.cache.entity.WebCacheDataSource
import com.jalrevo.lib.webview.offline.OfflineWebManager

import java.io.File

class DefaultParamsProvider : WebCacheParamsProvider() {
    override fun getUserAgent(url: String?): String? {
        return WebCacheSetting.getUserAgent()
    }

    override fun showLog(): Boolean {
        // 默认关闭日志
        return false
    }

    /**
     * Returns null when the manager is not initialized, the list is null or empty, the path is
     * empty, or the segment is not listed. A path /shop/a.html with "shop" listed gives
     * WebCacheDataSource("shop" + separator + "cur", true).
     */
    override fun sourceWithUrl(url: String, loader: WebCacheLoader?): WebCacheDataSource? {
        if (!OfflineWebManager.getInstance().isInit) {
            return null
        }
        val urlUri = Uri.parse(url)
        val config = OfflineWebManager.getInstance().offlineConfig
        if (config?.preDownloadList != null && (config.preDownloadList?.size ?: 0) > 0) {
            val path = urlUri?.pathSegments?.run {
                if (this.lastIndex < 0) null else this[0]
            } ?: ""
            if (TextUtils.isEmpty(path)) {
                return null
            }
            if(config.preDownloadList.contains(path)) {
                return WebCacheDataSource(
                    "${path}${File.separator}cur",
                    true
                )
            }
        }
        return null
    }
}
