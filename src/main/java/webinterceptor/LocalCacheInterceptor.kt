/*
 * Serves web resources from files the app has stored under filesDir, using
 * CommonUtils.buildWebCacheFile to turn the request URL into a file. When that file exists, is a
 * regular file and is readable, its bytes go through AssetCacheInterceptor.buildResponse. A
 * missing file, a read error, a disabled preference switch or a request without a URL is passed on
 * to the chain.
 */
package webinterceptor

import android.app.Application
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.jalrevo.lib.webview.container.fast.WebResource
import com.jalrevo.lib.webview.container.fast.offline.CacheRequest
import com.jalrevo.lib.webview.container.fast.offline.CacheResourceInterceptor
import com.jalrevo.lib.webview.container.fast.offline.Chain
import com.galviza.jalrevo.util.SPUtils
import logging.Logger2
import util.CommonUtils

/**
 * 依据 URL 映射到 filesDir 下的本地缓存文件，存在则读取并返回
 */
class LocalCacheInterceptor(val context: Application) : CacheResourceInterceptor() {
    override fun prepare(url: String?, isFirstLoad: Boolean) {
        // 空实现
    }

    override fun load(chain: Chain?): WebResource? {
        if (chain == null) return null
        val request: CacheRequest = chain.request ?: return null
        val resourceUrl = request.url ?: return chain.process(request)

        if (!SPUtils.getInstance().getBoolean("web_interceptor_use_interceptor", true)) {
            return chain.process(request)
        }

        // A null file from buildWebCacheFile counts as a miss, just like a missing or unreadable
        // file.
        val localFile = CommonUtils.buildWebCacheFile(context.filesDir, resourceUrl)
        if (localFile != null && localFile.exists() && localFile.isFile && localFile.canRead()) {
            val urlPath = try { Uri.parse(resourceUrl).path ?: "" } catch (ignored: Exception) { "" }
            return try {
                val resBytes = localFile.readBytes()
                val ext = MimeTypeMap.getFileExtensionFromUrl(urlPath)
                    ?: urlPath.substringAfterLast('.', "")
                val contentType =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"

                val resourceResponse = AssetCacheInterceptor.buildResponse(contentType, resBytes)
                Logger2.log(
                    TAG,
                    Log.DEBUG,
                    "[HIT] ${localFile.absolutePath}  size=${resBytes.size}B  mime=$contentType  url=$resourceUrl"
                )
                resourceResponse
            } catch (t: Exception) {
                Logger2.e(
                    TAG,
                    "[ERROR] read local cache failed: ${localFile.absolutePath}  url=$resourceUrl",
                    t
                )
                chain.process(request)
            }
        } else {
            Logger2.log(
                TAG,
                Log.DEBUG,
                "[MISS] not found in local cache: ${localFile?.absolutePath}  url=$resourceUrl"
            )
            return chain.process(request)
        }
    }

    companion object {
        private const val TAG = "LocalCacheResInterceptor"
    }
}
