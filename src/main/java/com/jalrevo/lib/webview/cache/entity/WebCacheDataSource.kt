package com.jalrevo.lib.webview.cache.entity

import com.jalrevo.lib.webview.cache.WebCacheSetting
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Local files of one offline page: the directory they sit in (with its resource.json) and, once
 * read, the map of resource key to file entry.
 *
 * @param localFileDir the directory, relative to the cache directory when relative is true
 */
class WebCacheDataSource(val localFileDir: String, val relative: Boolean = true) {

    val localFileDirDetail: File = if (relative) {
        File(WebCacheSetting.paramsProvider?.getCacheDir() ?: "", localFileDir)
    } else {
        File(localFileDir)
    }

    @Volatile
    var localFileMap: ConcurrentHashMap<String, WebCacheLocalResp>? = null
}
