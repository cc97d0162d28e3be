/*
 * Fills a local cache of web resources under the app's files dir, starting from either HTML pages
 * or asset manifests. Each entry point returns at once and runs its work on a shared background
 * scope, handling the given pages or paths one after another. preloadPage pulls script and link
 * addresses out of the HTML and resolves them against the page URL. preloadPath builds a manifest
 * URL from the path, saves the manifest and keeps its absolute asset URLs. Both then pass a list
 * to downloadAll, which runs at most eight downloads at once and tallies each outcome.
 */
package app.webres

import android.content.Context
import android.net.Uri
import util.CommonUtils
import logging.Logger2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galviza.jalrevo.core.base.BaseApplication
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okhttp3.Request
import org.json.JSONObject

/**
 * Dynamic web resource preloader.
 *
 * Resources are found either by parsing a page's HTML (css/js/img/font links)
 * or by reading the asset-manifest.json under a path. Each resource is downloaded
 * via OkHttp and saved to a local file under the app's files dir.
 *
 * Entry points:
 * - preloadUrls(): preload a flat list of page URLs
 * - preloadPaths(): preload a list of path prefixes via their asset-manifest.json
 */
object WebResPreloader {
    private const val TAG = "WebResPreloadMgr"

    /**
     * SupervisorJob keeps one failed preload job from cancelling the scope or the other jobs
     * launched on it; Dispatchers.IO fits the blocking network and file calls made inside.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Runs a blocking call on the application's shared OkHttp client, through the Firebase
     * Performance wrapper. It returns null on a non-2xx status, a missing body or any exception,
     * so callers only check for null. The use block closes the response on every path.
     */
    private fun downloadText(url: String): String? {
        return try {
            val request = Request.Builder().url(url).build()
            val response = FirebasePerfOkHttpClient.execute(BaseApplication.get().httpClient.newCall(request))
            response.use {
                if (it.isSuccessful) {
                    it.body?.string()
                } else {
                    Logger2.j(TAG, 5, "[HTTP ${it.code}] download text failed: $url")
                    null
                }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, "[ERROR] download text exception: $url", e)
            null
        }
    }

    /**
     * Same as downloadText but holds the whole body in memory as bytes; null again means a failed
     * status, a missing body or an exception.
     */
    fun downloadBytes(url: String): ByteArray? {
        return try {
            val request = Request.Builder().url(url).build()
            val response = FirebasePerfOkHttpClient.execute(BaseApplication.get().httpClient.newCall(request))
            response.use {
                if (it.isSuccessful) {
                    it.body?.bytes()
                } else {
                    Logger2.j(TAG, 5, "[HTTP ${it.code}] download bytes failed: $url")
                    null
                }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, "[ERROR] download bytes exception: $url", e)
            null
        }
    }

    /**
     * A null path from buildWebCacheFile means the URL has no cache location, so nothing is
     * written. An existing file is overwritten. Write exceptions reach the caller, which is why
     * preloadPath wraps this call.
     */
    fun saveToLocal(context: Context, url: String, bytes: ByteArray) {
        val localFile = CommonUtils.buildWebCacheFile(context.filesDir, url)
        if (localFile == null) {
            Logger2.j(TAG, 5, "[SAVE] cannot resolve local file path for: $url")
            return
        }
        localFile.parentFile?.mkdirs()
        localFile.outputStream().use { it.write(bytes) }
    }

    /**
     * The counters are atomic because the async blocks may run on different IO threads at once.
     */
    suspend fun downloadAll(context: Context, resources: List<String>) {
        val successCount = AtomicInteger(0)
        val skipCount = AtomicInteger(0)
        val failCount = AtomicInteger(0)

        // At most 8 downloads run at the same time.
        val semaphore = Semaphore(8)
        // This returns only after every download finishes. An exception thrown while writing a
        // file counts as a failure and does not stop the remaining downloads in this batch.
        coroutineScope {
            resources.map { url ->
                async {
                    // With 20 URLs, all 20 coroutines start at once, but only 8 pass this point
                    // together; the rest wait for a permit.
                    semaphore.withPermit {
                        val localFile = CommonUtils.buildWebCacheFile(context.filesDir, url)
                        if (localFile == null) {
                            Logger2.j(TAG, 5, "[SKIP] cannot resolve local file path (unsupported domain): $url")
                            skipCount.incrementAndGet()
                            return@withPermit
                        }
                        // A failed mkdirs is not checked here; the write below then throws and is
                        // counted as a failure.
                        if (localFile.parentFile?.exists() == false) {
                            localFile.parentFile?.mkdirs()
                        }

                        // The blocking download runs while the permit is held, so the semaphore
                        // bounds concurrent network calls as well as file writes.
                        val bytes = downloadBytes(url)
                        if (bytes != null) {
                            try {
                                localFile.outputStream().use { it.write(bytes) }
                                successCount.incrementAndGet()
                                // take(80) shortens only the logged URL; the full URL is still
                                // used for the download and the path.
                                Logger2.j(TAG, 3, "[OK] ${url.take(80)} -> ${localFile.absolutePath}")
                            } catch (e: Exception) {
                                Logger2.e(TAG, "[ERROR] write file exception: $url", e)
                                failCount.incrementAndGet()
                            }
                        } else {
                            failCount.incrementAndGet()
                        }
                    }
                }
            }.awaitAll()
        }
        Logger2.j(
            TAG,
            3,
            "[DOWNLOAD] result: success=${successCount.get()}  skip=${skipCount.get()}  fail=${failCount.get()}  total=${resources.size}"
        )
    }

    /**
     * Entry point 1: preload a flat list of page URLs.
     */
    fun preloadUrls(context: Context, urls: List<String>) {
        // An empty list returns without launching a coroutine.
        if (urls.isEmpty()) return
        // The application context is kept instead of the caller's, so a long-running job does not
        // hold on to an Activity.
        val appCtx = context.applicationContext
        scope.launch {
            // Pages run one at a time: a page's downloadAll finishes before the next page's HTML
            // is fetched. Separate calls to this method run in parallel.
            urls.forEach { preloadPage(appCtx, it) }
        }
    }

    /**
     * Entry point 2: preload a page's dependency resources given its path prefix.
     * Pass a full URL (scheme://host/path),
     * e.g. "https://cdn.example/app/page/".
     * "<pathPrefix>/asset-manifest.json" is fetched from the same host
     * to get the full dependency list.
     */
    fun preloadPaths(context: Context, paths: List<String>) {
        if (paths.isEmpty()) return
        val appCtx = context.applicationContext
        scope.launch {
            paths.forEach { preloadPath(appCtx, it) }
        }
    }

    /**
     * Preload an HTML page – download + parse html deps.
     */
    suspend fun preloadPage(context: Context, baseUrl: String) {
        Logger2.j(TAG, 3, "========== preload page start: $baseUrl ==========")

        val html = downloadText(baseUrl)
        if (html == null) {
            Logger2.e(TAG, "[FAIL] download html failed: $baseUrl")
            return
        }
        Logger2.j(TAG, 3, "[HTML] downloaded: $baseUrl (${html.length} chars)")

        // The set keeps first-seen order (scripts before links) and drops URLs that resolve to the
        // same address.
        val resources = LinkedHashSet<String>()

        // Raw matches are collected first, then resolved against the page URL.
        val scriptSrcs = ArrayList<String>()
        val scriptMatcher = UrlResolver.scriptSrcPattern.matcher(html)
        while (scriptMatcher.find()) {
            scriptMatcher.group(1)?.let { scriptSrcs.add(it) }
        }
        // Sources that resolveUrl cannot resolve come back null and are dropped.
        scriptSrcs.forEach { raw ->
            UrlResolver.resolveUrl(raw, baseUrl)?.let { resources.add(it) }
        }

        val linkHrefs = ArrayList<String>()
        val linkMatcher = UrlResolver.linkHrefPattern.matcher(html)
        while (linkMatcher.find()) {
            linkMatcher.group(1)?.let { linkHrefs.add(it) }
        }
        linkHrefs.forEach { raw ->
            UrlResolver.resolveUrl(raw, baseUrl)?.let { resources.add(it) }
        }

        val list = resources.toList()
        Logger2.j(TAG, 3, "[PARSE] found ${list.size} resources from html:")
        list.forEachIndexed { i, url -> Logger2.j(TAG, 3, "  [$i] $url") }
        val uniqueResources = list.distinct()
        Logger2.j(TAG, 3, "[DOWNLOAD] page total ${uniqueResources.size} unique resources for: $baseUrl")
        downloadAll(context, uniqueResources)
        Logger2.j(TAG, 3, "========== preload page done: $baseUrl ==========")
    }

    /**
     * Download an asset-manifest.json + all referenced static assets
     * (via assets[] array) from the given path's origin.
     *
     * Step 1: download asset-manifest.json, save to local cache, extract assets list
     * Step 2: download each asset URL concurrently and save to local
     */
    suspend fun preloadPath(context: Context, path: String) {
        Logger2.j(TAG, 3, "========== preload path start: $path ==========")

        val manifestUrl = if (path.isBlank()) {
            null
        } else {
            Uri.parse(path).let { uri ->
                val host = uri.host
                if (host != null) {
                    val scheme = uri.scheme ?: "https"
                    val basePath = (uri.path ?: "/").trimEnd('/')
                    val portPart = if (uri.port != -1) ":${uri.port}" else ""
                    "$scheme://$host$portPart$basePath/asset-manifest.json"
                } else {
                    null
                }
            }
        }

        val assets = if (manifestUrl == null) {
            Logger2.j(TAG, 3, "[MANIFEST] cannot derive asset-manifest.json url from path: $path")
            // takeIf { false } always yields null, typed as List<String>?; the null makes the
            // check after this expression end the path.
            emptyList<String>().takeIf { false }
        } else {
            Logger2.j(TAG, 3, "[MANIFEST] url=$manifestUrl")

            val body = downloadText(manifestUrl)
            if (body == null) {
                Logger2.j(TAG, 5, "[MANIFEST] download failed: $manifestUrl")
                emptyList<String>().takeIf { false }
            } else {
                try {
                    // The manifest is saved before it is parsed, so it stays cached even when it
                    // lists no usable assets. A save failure is logged and parsing goes on.
                    saveToLocal(context, manifestUrl, body.toByteArray())
                    Logger2.j(TAG, 3, "[MANIFEST] saved to local: $manifestUrl")
                } catch (e: Exception) {
                    Logger2.e(TAG, "[ERROR] save manifest exception: $manifestUrl", e)
                }

                // Only absolute http(s) entries of "assets" are kept, in order and without duplicates.
                val parsed: List<String> = if (body.isBlank()) {
                    emptyList()
                } else {
                    try {
                        val array = JSONObject(body).optJSONArray("assets")
                        if (array == null) {
                            emptyList()
                        } else {
                            val urls = LinkedHashSet<String>(array.length())
                            for (i in 0 until array.length()) {
                                // optString turns non-string items into text, so a number is not
                                // an error; it is dropped by the prefix check below.
                                val item = array.optString(i)
                                if (!item.isNullOrBlank() &&
                                    (item.startsWith("http://") || item.startsWith("https://"))
                                ) {
                                    urls.add(item)
                                }
                            }
                            urls.toList()
                        }
                    } catch (e: Throwable) {
                        emptyList()
                    }
                }

                // An empty list becomes null here, so a manifest without usable assets ends the
                // preload at the check below, with a warning logged.
                parsed.takeIf { it.isNotEmpty() }?.also {
                    Logger2.j(TAG, 3, "[ASSETS] parsed ${it.size} urls")
                    it.forEachIndexed { i, u -> Logger2.j(TAG, 3, "  [$i] $u") }
                } ?: run {
                    Logger2.j(TAG, 5, "[MANIFEST] empty or invalid assets: $manifestUrl")
                    null
                }
            }
        }

        // Reached with null when the URL could not be built, the manifest download failed, or it
        // listed no absolute asset URLs.
        if (assets == null) {
            Logger2.j(TAG, 5, "[MANIFEST] path preload skipped (no manifest): $path")
            return
        }

        val resources = assets.distinct()
        Logger2.j(TAG, 3, "[DOWNLOAD] path total ${resources.size} unique resources for: $path")
        downloadAll(context, resources)
        Logger2.j(TAG, 3, "========== preload path done: $path ==========")
    }
}
