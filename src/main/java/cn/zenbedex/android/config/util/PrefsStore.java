package cn.zenbedex.android.config.util;

import android.content.Context;
import android.text.TextUtils;

public final class PrefsStore {
    private static String prefsName;

    static {
        decode("", 112);
        decode("", 79);
        prefsName = decode("", 45);
    }

    public static void putStringPref(Context context, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putIntPref(Context context, String key, int value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void removePref(Context context, String key) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static String getStringFrom(Context context, String prefName, String key, String defaultValue) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setPrefsName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        prefsName = name;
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
            byte mask = (byte) (seed ^ 0x26);
            byte current = (byte) (bytes[0] ^ 0x25);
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
