package com.galviza.jalrevo.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding 解密。密钥串经 SHA-256 得到 32 字节密钥；密文为 Base64，
 * 前 16 字节是 IV。
 */
object AESUtilsV3 {

    private const val IV_SIZE = 16

    @JvmStatic
    fun decryptCBC(key: String, content: String): String {
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(StandardCharsets.UTF_8))
        val data = Base64.decode(content, Base64.NO_WRAP)
        require(data.size > IV_SIZE) { "cipher text too short" }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes, "AES"),
            IvParameterSpec(data, 0, IV_SIZE)
        )
        val plain = cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE)
        return String(plain, StandardCharsets.UTF_8)
    }
}
