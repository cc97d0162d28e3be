/*
 * Invoking this job suspends while the cache service's preWarm call runs on the IO dispatcher,
 * then returns to the caller's context.
 */
package app.liveness.ui

import com.jalrevo.lib.liveness.cache.ICacheService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheWarmupJob(
    private val cacheService: ICacheService
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            cacheService.preWarm()
        }
    }
}
