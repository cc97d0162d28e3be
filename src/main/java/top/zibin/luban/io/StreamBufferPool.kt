package top.zibin.luban.io

/**
 * The byte-array pool of the shared luban stream provider (MultiTypeHolder.getStreamProvider(), field e): PooledBufferedInputStream takes its
 * buffer here and hands it back on close, so repeated compressions reuse buffers; clearMemory
 * drops every pooled array.
 */
class StreamBufferPool {

    private val arrays = ArrayList<ByteArray>()
    private var pooledBytes = 0

    /** A pooled array of at least [size] bytes (the smallest that fits), or a new one. */
    @Synchronized
    fun get(size: Int): ByteArray {
        var best = -1
        for (index in arrays.indices) {
            val length = arrays[index].size
            if (length >= size && (best == -1 || length < arrays[best].size)) {
                best = index
            }
        }
        if (best == -1) {
            return ByteArray(size)
        }
        val array = arrays.removeAt(best)
        pooledBytes -= array.size
        return array
    }

    /** Keeps [array] for reuse while the pool stays under [MAX_SIZE] bytes. */
    @Synchronized
    fun put(array: ByteArray) {
        if (pooledBytes + array.size > MAX_SIZE) {
            return
        }
        arrays.add(array)
        pooledBytes += array.size
    }

    @Synchronized
    fun clearMemory() {
        arrays.clear()
        pooledBytes = 0
    }

    companion object {
        /** 4 MB of pooled buffers at most. */
        const val MAX_SIZE = 4 * 1024 * 1024
    }
}
