package com.galviza.jalrevo.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding for values the app keeps on the device (User.bvnCode). The key string is
 * hashed with SHA-256 into a 32-byte key; the result is Base64 (no wrap) of a random 16-byte IV
 * followed by the cipher text, the layout AESUtilsV3.decryptCBC reads.
 */
object AesUtilsV2 {

    private const val IV_SIZE = 16

    @JvmStatic
    fun encrypt(key: String, content: String): String {
        val iv = ByteArray(IV_SIZE)
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes(key), "AES"), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(content.toByteArray(StandardCharsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decrypt(key: String, content: String): String = AESUtilsV3.decryptCBC(key, content)

    private fun keyBytes(key: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(key.toByteArray(StandardCharsets.UTF_8))
}
