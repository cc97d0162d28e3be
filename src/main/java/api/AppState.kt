package api

import com.galviza.mtn.sdk.http.resp.CommonResult
import com.jalrevo.lib.liveness.result.LiveIDResult
import http.HttpHelper
import request.ApiRequest
import metadata.MetadataReadException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel

/**
 * Reads the id-value block that sits in a zip file just before its central directory
 * (the block that ends with the magic "APK Sig Block 42").
 */
object AppState {
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_MIN_SIZE = 22
    private const val MAGIC_LO = 0x20676953204b5041L
    private const val MAGIC_HI = 0x3234206b636f6c42L

    /** The block (without its two size fields) and its offset in the file. */
    @JvmStatic
    @Throws(IOException::class, MetadataReadException::class)
    fun readMetadataBox(fc: FileChannel): Pair<ByteBuffer, Long> {
        val cdOffset = centralDirectoryOffset(fc)
        if (cdOffset < 32) throw MetadataReadException("No room for a metadata block before the central directory")
        val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        fc.read(footer, cdOffset - 24)
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw MetadataReadException("No metadata block before the central directory")
        }
        val sizeInFooter = footer.getLong(0)
        if (sizeInFooter < footer.capacity() || sizeInFooter > Int.MAX_VALUE - 8) {
            throw MetadataReadException("Metadata block size out of range: $sizeInFooter")
        }
        val totalSize = (sizeInFooter + 8).toInt()
        val blockOffset = cdOffset - totalSize
        if (blockOffset < 0) throw MetadataReadException("Metadata block offset out of range: $blockOffset")
        val block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN)
        fc.read(block, blockOffset)
        if (block.getLong(0) != sizeInFooter) {
            throw MetadataReadException("Metadata block sizes differ: ${block.getLong(0)} and $sizeInFooter")
        }
        block.position(8)
        block.limit(totalSize - 24)
        return Pair(block.slice().order(ByteOrder.LITTLE_ENDIAN), blockOffset)
    }

    /** The entries of a block from [readMetadataBox]: each a length-prefixed id and value. */
    @JvmStatic
    @Throws(MetadataReadException::class)
    fun parseMetadata(block: ByteBuffer): Map<Int, ByteBuffer> {
        val pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        val result = LinkedHashMap<Int, ByteBuffer>()
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) throw MetadataReadException("Truncated entry length")
            val length = pairs.long
            if (length < 4 || length > pairs.remaining()) throw MetadataReadException("Entry length out of range: $length")
            val next = pairs.position() + length.toInt()
            val id = pairs.int
            val value = pairs.duplicate()
            value.limit(next)
            result[id] = value.slice()
            pairs.position(next)
        }
        return result
    }

    /** The wallet balance the home account bar shows; -1 when it is not known. */
    @JvmStatic
    var balance: Long? = null

    /** The balance as preformatted text; when set it is shown instead of [balance]. */
    @JvmStatic
    var balanceText: String? = null

    /** Whether the loan home's current load was started by a pull to refresh. */
    @JvmStatic
    var isPullRefresh: Boolean = false

    /** The last result a liveness screen handed back; the next screen's result replaces it. */
    @Volatile
    @JvmStatic
    var lastLiveIDResult: LiveIDResult<*>? = null
        private set

    @JvmStatic
    fun postResult(result: LiveIDResult<*>) {
        lastLiveIDResult = result
    }

    /**
     * Posts [body] to [path] under the MTN base URL through the SDK's JSON POST ([HttpHelper]); the
     * listener hears on the main thread: the parsed response (its respCode still to be checked), or
     * a failure message.
     */
    @JvmStatic
    fun <T : CommonResult> request(
        path: String,
        body: Any,
        listener: ApiRequest.CallbackListener,
        respClass: Class<T>
    ) {
        HttpHelper.post(path, body, listener, respClass)
    }

    private fun centralDirectoryOffset(fc: FileChannel): Long {
        val fileSize = fc.size()
        if (fileSize < EOCD_MIN_SIZE) throw MetadataReadException("File too small for a zip: $fileSize")
        val maxCommentSize = minOf(0xffffL, fileSize - EOCD_MIN_SIZE).toInt()
        val tail = ByteBuffer.allocate(maxCommentSize + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        val tailStart = fileSize - tail.capacity()
        fc.read(tail, tailStart)
        for (commentSize in 0..maxCommentSize) {
            val at = tail.capacity() - EOCD_MIN_SIZE - commentSize
            if (tail.getInt(at) == EOCD_SIGNATURE && (tail.getShort(at + 20).toInt() and 0xffff) == commentSize) {
                return tail.getInt(at + 16).toLong() and 0xffffffffL
            }
        }
        throw MetadataReadException("No zip end of central directory record")
    }
}
