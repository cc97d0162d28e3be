/*
 * Serves web resources straight out of the app's assets by looking up each request URL in a
 * bundled JSON map whose values are asset-relative paths. The map is parsed lazily once, and
 * prepare can force that parsing early. load passes the request on to the chain when the URL is
 * missing, the preference switch is off, no mapping exists or the asset cannot be opened.
 * Otherwise buildResponse wraps the bytes in a 200 response with a MIME type taken from the
 * asset's extension, and LocalCacheInterceptor reuses that builder.
 */
package webinterceptor

import android.app.Application
import android.util.Log
import android.webkit.MimeTypeMap
import com.google.gson.reflect.TypeToken
import com.jalrevo.lib.webview.container.fast.WebResource
import com.jalrevo.lib.webview.container.fast.offline.CacheRequest
import com.jalrevo.lib.webview.container.fast.offline.CacheResourceInterceptor
import com.jalrevo.lib.webview.container.fast.offline.Chain
import com.blankj.utilcode.util.GsonUtils
import com.galviza.jalrevo.util.SPUtils
import java.io.BufferedReader
import java.io.IOException
import java.nio.charset.StandardCharsets
import logging.Logger2

/**
 * 依据 assets 下的映射文件（URL -> assets 内路径），直接返回打包在 assets 中的资源
 */
class AssetCacheInterceptor(
    val context: Application,
    val mappingFile: String = "web_asset_mapping.json"
) : CacheResourceInterceptor() {

    /**
     * Parsed at most once. A missing file or bad JSON is logged and replaced by an empty map,
     * after which every lookup misses and each request goes to the chain.
     */
    private val assetMapping: Map<String, String> by lazy {
        runCatching {
            context.assets.open(mappingFile).use { ins ->
                val jsonContent = ins.bufferedReader(StandardCharsets.UTF_8).use(BufferedReader::readText)
                GsonUtils.getGson().fromJson<Map<String, String>>(jsonContent, object : TypeToken<Map<String, String>>() {}.type)
            }
        }.onFailure {
            Logger2.e(TAG, "Error parsing $mappingFile", it)
        }.getOrDefault(emptyMap())
    }

    // 在 prepare 中提前加载映射表
    override fun prepare(url: String?, isFirstLoad: Boolean) {
        // Reading the property runs the lazy initializer here, so parsing does not happen inside
        // the first load call.
        assetMapping
    }

    override fun load(chain: Chain?): WebResource? {
        // A null chain or request yields null instead of passing on, while a request without a URL
        // is handed to the chain.
        if (chain == null) return null
        val request: CacheRequest = chain.request ?: return null
        val resourceUrl = request.url ?: return chain.process(request)

        // The preference defaults to true, so interception stays on unless that key has been
        // stored as false.
        if (!SPUtils.getInstance().getBoolean("web_interceptor_use_interceptor", true)) {
            return chain.process(request)
        }

        // The lookup is an exact string match on the full URL, so a differing query string or
        // scheme counts as a miss.
        val localRelPath = assetMapping[resourceUrl]
        if (localRelPath.isNullOrEmpty()) {
            Logger2.log(TAG, Log.DEBUG, "[MISS] no mapping for: $resourceUrl")
            return chain.process(request)
        }

        val resBytes = try {
            context.assets.open(localRelPath).use { ins ->
                ins.readBytes()
            }
        } catch (e: IOException) {
            Logger2.log(
                TAG,
                Log.WARN,
                "[ERROR] mapping found but asset missing: assets/$localRelPath  url=$resourceUrl"
            )
            return chain.process(request)
        }

        // Example: "css/app.css" gives the extension "css" and the type text/css, while an
        // extension MimeTypeMap does not know becomes application/octet-stream.
        val ext = MimeTypeMap.getFileExtensionFromUrl(localRelPath)
            ?: localRelPath.substringAfterLast('.', "")
        val contentType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"

        val resourceResponse = buildResponse(contentType, resBytes)
        Logger2.log(
            TAG,
            Log.DEBUG,
            "[HIT] assets/$localRelPath  size=${resBytes.size}B  mime=$contentType  url=$resourceUrl"
        )
        return resourceResponse
    }

    companion object {
        private const val TAG = "AssetResInterceptor"

        fun buildResponse(contentType: String, bytes: ByteArray): WebResource {
            val headers = HashMap(
                mapOf(
                    "Content-Type" to contentType,
                    "Content-Length" to bytes.size.toString(),
                    "Cache-Control" to "max-age=31536000"
                )
            )

            val result = WebResource()
            result.setOriginBytes(bytes)
            result.setResponseCode(200)
            result.setReasonPhrase("OK")
            result.setResponseHeaders(headers)

            // Only script, stylesheet, image, font, woff and JSON types get the file-source header
            // and cache mode 2. For example, "font/woff2" and "application/font-woff" match, but
            // "text/html" does not.
            val needMark = contentType.startsWith("text/javascript")
                    || contentType.startsWith("application/javascript")
                    || contentType.startsWith("text/css")
                    || contentType.startsWith("image/")
                    || contentType.startsWith("font/")
                    || contentType.contains("woff")
                    || contentType.startsWith("application/json")

            if (needMark) {
                headers["X-PP-Cache-Source"] = "file"
                result.setCacheMode(2)
            }

            return result
        }
    }
}
