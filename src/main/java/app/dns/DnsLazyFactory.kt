/*
 * Builds the objects behind CachingDns's lazy properties, chosen by kind: the refresh flag, an
 * OkHttp task queue, or the cache holder.
 */
package app.dns

import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.internal.concurrent.TaskRunner

/**
 * Factory functions for lazy initialization of DNS caching components.
 */
class DnsLazyFactory(private val kind: Int) : () -> Any {
    /**
     * Any kind other than 0 and 1, including 2, yields the cache holder.
     */
    override fun invoke(): Any = when (kind) {
        0 -> AtomicBoolean(false)
        1 -> TaskRunner.INSTANCE.newQueue()
        else -> ContextMenuHandler()
    }

    companion object {
        val FLAG_FACTORY = DnsLazyFactory(0)
        val QUEUE_FACTORY = DnsLazyFactory(1)
        val CACHE_FACTORY = DnsLazyFactory(2)
    }
}
