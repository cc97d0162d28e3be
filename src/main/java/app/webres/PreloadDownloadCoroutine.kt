package app.webres

import kotlinx.coroutines.sync.Semaphore
import logging.Logger2
import android.content.Context
import util.CommonUtils
import java.util.concurrent.atomic.AtomicInteger

suspend fun downloadAndSave(
    semaphore: Semaphore,
    context: Context,
    url: String,
    skipCounter: AtomicInteger,
    savedCounter: AtomicInteger,
    failCounter: AtomicInteger
) {
    // The semaphore limits concurrent downloads. It is released in finally on every path,
    // including the early skip return.
    semaphore.acquire()
    try {
        // An already cached, non-empty file is not downloaded again
        val cacheFile = CommonUtils.buildWebCacheFile(context.filesDir, url)
        // A zero-length cached file counts as missing and is downloaded again.
        if (cacheFile != null && cacheFile.exists() && cacheFile.length() > 0) {
            Logger2.j(
                "WebResPreloadMgr",
                3,
                "[SKIP] already exists (${cacheFile.length()}B): $url"
            )
            skipCounter.incrementAndGet()
            return
        }

        val bytes = WebResPreloader.downloadBytes(url)
        // A null or empty response is not saved and counts as a failure. Each call increments
        // exactly one counter.
        if (bytes != null && bytes.isNotEmpty()) {
            WebResPreloader.saveToLocal(context, url, bytes)
            Logger2.j(
                "WebResPreloadMgr",
                3,
                "[SAVE] ${bytes.size}B -> ${cacheFile?.absolutePath}  url=$url"
            )
            savedCounter.incrementAndGet()
        } else {
            Logger2.j("WebResPreloadMgr", 5, "[FAIL] empty response: $url")
            failCounter.incrementAndGet()
        }
    } catch (ex: Exception) {
        Logger2.e("WebResPreloadMgr", "[ERROR] download failed: $url", ex)
        failCounter.incrementAndGet()
    } finally {
        semaphore.release()
    }
}
