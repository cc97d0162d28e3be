package app.bitmappool

import android.util.SparseIntArray
import app.common.res.BuilderException
import app.memory.TrimmableRegistry
import com.facebook.common.memory.ByteArrayPool

/**
 * Byte array pool whose bucket sizes come from the pool config.
 */
open class ByteArrayPoolImpl(
    memoryTrimmableRegistry: TrimmableRegistry,
    poolParams: PoolConfig,
    poolStatsTracker: SharedTrackerHolder
) : MemoryTrimmablePool<ByteArray>(memoryTrimmableRegistry, poolParams, poolStatsTracker), ByteArrayPool {

    @JvmField
    val bucketSizes: IntArray

    // bucket sizes are the keys of the configured buckets
    init {
        // SparseIntArray keeps keys ascending, so bucketSizes ends up sorted, which
        // getBucketedSize relies on.
        val bucketSizes: SparseIntArray? = poolParams.bucketSizes
        if (bucketSizes != null) {
            this.bucketSizes = IntArray(bucketSizes.size())
            val size = bucketSizes.size()
            for (i in 0 until size) {
                this.bucketSizes[i] = bucketSizes.keyAt(i)
            }
        } else {
            this.bucketSizes = IntArray(0)
        }
        this.memoryTrimmableRegistry.registerMemoryTrimmable(this)
        this.poolStatsTracker.setBasePool(this)
    }

    override fun getSize(value: ByteArray): Int {
        return value.size
    }

    override fun getBucketedSizeForValue(size: Int): Int {
        return size
    }

    override fun getBucketedSize(size: Int): Int {
        // Zero or negative sizes are rejected with BuilderException.
        if (size <= 0) {
            throw BuilderException(size)
        }
        // Returns the smallest bucket at least size, e.g. buckets 16 and 64 with size 20 give 64;
        // above every bucket, size itself.
        for (size2 in bucketSizes) {
            if (size2 >= size) {
                return size2
            }
        }
        return size
    }

    override fun alloc(size: Int): ByteArray {
        return ByteArray(size)
    }

    /**
     * Nothing to release; arrays are left to garbage collection.
     */
    override fun free(value: ByteArray) {
    }
}
