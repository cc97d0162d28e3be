package com.galviza.analysis.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * String helpers of the analysis and ad requests: the MD5 that the request signature covers, and
 * the random nonce of each request.
 */
public final class StringUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final String NONCE_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    // MessageDigest is not thread-safe, so every thread keeps its own.
    private static final ThreadLocal<MessageDigest> MD5 = new ThreadLocal<MessageDigest>() {
        @Override
        protected MessageDigest initialValue() {
            return newInstance();
        }
    };
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtil() {
    }

    /** A new MD5 digest. */
    public static MessageDigest newInstance() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of source (32 characters); null counts as "".
     */
    public static String encryptMD5String(String source) {
        MessageDigest digest = MD5.get();
        digest.reset();
        byte[] bytes = digest.digest((source == null ? "" : source).getBytes(StandardCharsets.UTF_8));
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /** A random string of letters and digits, length characters long. */
    public static String createRandomString(int length) {
        StringBuilder builder = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            builder.append(NONCE_CHARS.charAt(RANDOM.nextInt(NONCE_CHARS.length())));
        }
        return builder.toString();
    }
}
