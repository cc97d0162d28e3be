/*
 * Builds a thread-safe pool of heap ByteBuffers, filled up front so decoders can acquire buffers
 * without allocating.
 */
package app.image.pool

import androidx.core.util.Pools
import app.bitmappool.PoolFactory
import com.facebook.common.memory.DecodeBufferHelper
import java.nio.ByteBuffer

abstract class PooledBufferFactory {
    companion object {
        @JvmStatic
        fun createBufferPool(poolFactory: PoolFactory): Pools.Pool<ByteBuffer> {
            // The capacity equals the number of pool params, and every slot is filled with a
            // buffer of DecodeBufferHelper.b bytes; a count of zero makes SynchronizedPool throw.
            val count = poolFactory.config.poolParams.size
            val pool: Pools.Pool<ByteBuffer> = Pools.SynchronizedPool(count)
            for (index in 0 until count) {
                pool.release(
                    ByteBuffer.allocate(DecodeBufferHelper.b)
                )
            }
            return pool
        }
    }
}
