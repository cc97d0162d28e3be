/*
 * Reusable cache event objects kept in a small static free list. obtain pops a pooled instance or
 * allocates a new one, and recycle clears every field and pushes the instance back while fewer
 * than five are pooled. The list head, its count and each instance's link are guarded by poolLock.
 * Callers fill the public fields after obtain, pass the event to listeners through the getters,
 * and call recycle once they no longer use it.
 */
package imagecache;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheKey;

import com.facebook.cache.common.CacheEventListener.EvictionReason;

import java.io.IOException;

public final class PooledCacheEvent implements CacheEvent {
    public static final Object poolLock = new Object();
    /**
     * Head of a singly linked stack threaded through nextInPool; null when the pool is empty.
     */
    public static PooledCacheEvent pool;
    public static int poolSize;
    public CacheKey cacheKey;
    public long cacheLimit;
    public long cacheSize;
    public EvictionReason evictionReason;
    public IOException exception;
    public long itemSize;
    public PooledCacheEvent nextInPool;
    public String resourceId;

    public static PooledCacheEvent obtain() {
        synchronized (poolLock) {
            if (pool != null) {
                PooledCacheEvent instance = pool;
                pool = instance.nextInPool;
                // Unlinking keeps a handed-out event from pointing into the pool.
                instance.nextInPool = null;
                poolSize--;
                return instance;
            }
        }
        // Allocation happens outside the lock; an empty pool just yields a fresh instance.
        return new PooledCacheEvent();
    }

    public final void recycle() {
        synchronized (poolLock) {
            // With five already pooled, the event is not linked in and is left to the garbage
            // collector.
            if (poolSize < 5) {
                this.cacheKey = null;
                this.resourceId = null;
                this.itemSize = 0;
                this.cacheLimit = 0;
                this.cacheSize = 0;
                this.exception = null;
                this.evictionReason = null;
                poolSize++;
                // When the pool is empty nextInPool is left as is; obtain clears it and a new
                // instance starts with null, so the tail link is null in those cases.
                if (pool != null) {
                    this.nextInPool = pool;
                }
                pool = this;
            }
        }
    }

    @Override
    public final CacheKey getCacheKey() {
        return this.cacheKey;
    }

    @Override
    public final String getResourceId() {
        return this.resourceId;
    }

    @Override
    public final long getItemSize() {
        return this.itemSize;
    }

    @Override
    public final long getCacheSize() {
        return this.cacheSize;
    }

    @Override
    public final long getCacheLimit() {
        return this.cacheLimit;
    }

    @Override
    public final IOException getException() {
        return this.exception;
    }

    @Override
    public final EvictionReason getEvictionReason() {
        return this.evictionReason;
    }
}
