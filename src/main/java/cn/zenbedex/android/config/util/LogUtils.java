package cn.zenbedex.android.config.util;

import android.util.Log;

import java.util.Locale;

public final class LogUtils {

    static {
        decode("", 30);
    }

    public static void logDebug(String message) {
        decode("", 124);
    }

    public static void logError(String message) {
        Log.e(decode("", 115), message);
    }

    public static void logFormatted(String format, Object... args) {
        Locale locale = Locale.US;
        String.format(locale,
                String.format(locale, decode("", 1), Thread.currentThread().getName()) + format, args);
        decode("", 39);
    }

    public static void init() {
    }

    // Decodes character pairs into bytes, then undoes a chained XOR.
    private static String decode(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (seed ^ 0x61);
            byte current = (byte) (bytes[0] ^ 0x74);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
