package app.util.drawable

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object DrawableUtils {
    /** HMAC-SHA256 of the UTF-8 bytes of [data] under [key]. */
    @JvmStatic
    fun hmacSha256(data: String, key: ByteArray): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(data.toByteArray(Charsets.UTF_8))
    }
}
