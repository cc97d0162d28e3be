package cryptoutils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.interfaces.RSAKey
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA encryption with a Base64 PKCS#8 private key (the key form the app's other RSA helpers read),
 * block by block, the result as Base64 without line breaks.
 */
object CryptoUtils {

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun encryptWithKey(key: String, data: ByteArray?): String? {
        if (data == null) return null
        val keySpec = PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP))
        val privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, privateKey)
        // PKCS#1 padding takes 11 bytes of each block.
        val blockSize = (privateKey as RSAKey).modulus.bitLength() / 8 - 11
        val out = ByteArrayOutputStream()
        var offset = 0
        while (offset < data.size) {
            val length = minOf(blockSize, data.size - offset)
            out.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
