package cn.zenbedex.android.crypto.codec;

import android.content.Context;
import android.util.Base64;

import cn.zenbedex.android.config.util.ContextHolder;
import cn.zenbedex.android.config2.AppUidInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 编码、摘要与本地加解密工具。
 */
public final class CryptoUtils {

    // URL_SAFE | NO_WRAP | NO_PADDING
    private static final int BASE64_FLAGS = 11;

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, BASE64_FLAGS);
    }

    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, BASE64_FLAGS);
    }

    public static String hash(String text) {
        return toHex(sha256(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String hashOf(String text) {
        return text == null ? "" : hash(text);
    }

    public static String digestOf(String text) {
        return text == null ? "" : hash(text);
    }

    public static String derive(String secret) {
        return hash(secret);
    }

    /**
     * 本机加密用的密钥：由应用包名与进程 uid 推出，同一安装内不变。
     */
    public static String generateKey() {
        Context context = ContextHolder.getAppContext();
        String packageName = context != null ? context.getPackageName() : "";
        return hash(packageName + AppUidInfo.getUidString());
    }

    public static String getSalt() {
        return hashOf(AppUidInfo.getUidString());
    }

    public static byte[] encrypt(byte[] data, String key, String salt) {
        return crypt(Cipher.ENCRYPT_MODE, data, key, salt);
    }

    public static byte[] decrypt(byte[] data, String key, String salt) {
        return crypt(Cipher.DECRYPT_MODE, data, key, salt);
    }

    private static byte[] crypt(int mode, byte[] data, String key, String salt) {
        if (data == null || key == null || salt == null) {
            return null;
        }
        try {
            byte[] keyBytes = Arrays.copyOf(sha256((key + salt).getBytes(StandardCharsets.UTF_8)), 16);
            byte[] iv = Arrays.copyOf(sha256(salt.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }
}
