package aiimage

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * Glide signature of an AI image thumbnail: the cached thumbnail is kept per device, record id and
 * kind, not by URL alone.
 */
class AIThumbnailSignature(
    private val deviceId: String?,
    private val recordId: Any?,
    private val kind: String
) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$deviceId|$recordId|$kind".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is AIThumbnailSignature &&
            deviceId == other.deviceId && recordId == other.recordId && kind == other.kind

    override fun hashCode(): Int = ((deviceId?.hashCode() ?: 0) * 31 + (recordId?.hashCode() ?: 0)) * 31 + kind.hashCode()
}
