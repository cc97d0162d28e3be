package top.zibin.luban.io

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream

/**
 * A buffered image stream of the shared luban provider: its buffer comes from the provider's pool
 * (StreamBufferPool) and goes back to it on close. The provider marks it with the whole length and resets it,
 * so one opened stream serves every read of the same image.
 */
class PooledBufferedInputStream(input: InputStream?) : BufferedInputStream(input, 1) {

    init {
        buf = pool()?.get(BUFFER_SIZE) ?: ByteArray(BUFFER_SIZE)
    }

    @Throws(IOException::class)
    override fun close() {
        val buffer = buf
        super.close()
        if (buffer != null) {
            pool()?.put(buffer)
        }
    }

    private fun pool(): StreamBufferPool? = MultiTypeHolder.getStreamProvider()?.e as StreamBufferPool?

    companion object {
        const val BUFFER_SIZE = 64 * 1024
    }
}
