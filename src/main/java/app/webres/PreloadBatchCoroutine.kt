/*
 * Downloads a batch of URLs at the same time, one async task per URL on the IO dispatcher. Each
 * task gets the same semaphore and counters through downloadAndSave.
 */
package app.webres

import kotlinx.coroutines.sync.Semaphore
import android.content.Context
import app.common.flow.IoDispatcher
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.downloadBatch(
    urls: List<String>,
    semaphore: Semaphore,
    context: Context,
    skipCounter: AtomicInteger,
    savedCounter: AtomicInteger,
    failCounter: AtomicInteger,
) {
    val deferred = urls.map { url ->
        async(IoDispatcher.c) {
            downloadAndSave(semaphore, context, url, skipCounter, savedCounter, failCounter)
        }
    }
    // Suspends until every task ends and rethrows the first failure.
    deferred.awaitAll()
}
