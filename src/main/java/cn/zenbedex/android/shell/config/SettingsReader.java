/*
 * Reads stored string settings, mapping an empty stored value to null. Before each read, the token
 * getters pass a decoded argument to CacheFileSync.processPreference, then read the key formed by
 * CacheFileSync.appendUidSuffix from another decoded name.
 */
package cn.zenbedex.android.shell.config;

import android.content.Context;

import cn.zenbedex.android.config2.CacheFileSync;
import cn.zenbedex.android.config.util.PrefsStore;

/**
 * 配置读取器
 */
public final class SettingsReader {

    public static String getToken(Context context) {
        if (context == null) return null;
        // This call runs before the key is built and read, so whatever it does to the preferences
        // is in place for the lookup.
        CacheFileSync.processPreference(context, decodeString("", 61));
        String key = CacheFileSync.appendUidSuffix(decodeString("", 13));
        return readSettingOrNull(context, key);
    }

    static String readSettingOrNull(Context context, String name) {
        String val = PrefsStore.getStringPref(context, name, "");
        // The default is also "", so an absent setting and a stored empty string both come back as
        // null.
        return "".equals(val) ? null : val;
    }

    /**
     * Passes the key straight through without the uid suffix or the processPreference step that
     * the token getters use.
     */
    public static String readSetting(Context context, String key) {
        return readSettingOrNull(context, key);
    }

    public static String getBackupToken(Context context) {
        if (context == null) return null;
        // Same sequence as getToken, but with different decoded names, so it reads a separate
        // setting.
        CacheFileSync.processPreference(context, decodeString("", 57));
        String name = CacheFileSync.appendUidSuffix(decodeString("", 23));
        return readSettingOrNull(context, name);
    }

    // Decodes an obfuscated hex-encoded string constant
    private static String decodeString(String src, int seed) {
        String result = "";
        try {
            // An odd trailing character is ignored, because only whole pairs are decoded.
            int realLen = src.length() / 2;
            char[] chars = src.toCharArray();
            byte[] buffer = new byte[realLen];
            for (int i = 0; i < realLen; i++) {
                buffer[i] = (byte) ("".indexOf(chars[(i << 1)]) << 4
                        | "".indexOf(chars[(i << 1) + 1]));
            }
            byte last = (byte) (buffer[0] ^ 88);
            buffer[0] = last;
            for (int i = 1; i < realLen; i++) {
                last = (byte) (buffer[i] ^ last ^ (byte) (seed ^ 61));
                buffer[i] = last;
            }
            result = new String(buffer, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
