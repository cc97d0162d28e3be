package imageload

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * Glide signature of an AI picture load: the device and the record it was generated for, so a
 * picture cached for one record or device is not served for another.
 */
class AiImageDownloadInfo(val deviceId: String?, val recordId: String?) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(("$deviceId|$recordId").toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is AiImageDownloadInfo && other.deviceId == deviceId && other.recordId == recordId

    override fun hashCode(): Int = 31 * (deviceId?.hashCode() ?: 0) + (recordId?.hashCode() ?: 0)
}
