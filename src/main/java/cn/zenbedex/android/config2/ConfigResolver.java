package cn.zenbedex.android.config2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import cn.zenbedex.android.device.info.DeviceInfoCollector;
import cn.zenbedex.android.device.info.EnvironmentChecker;
import cn.zenbedex.android.device.info2.handler.HandlerRegistry;
import cn.zenbedex.android.device.info2.Refreshable;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Resolves values through the native helper and scans the system settings tables.
 */
public final class ConfigResolver {

    // All keys of the arrays below, filled in the static initializer.
    private static final HashSet registeredKeys = new HashSet();
    private static boolean initialized;

    public static final String[] keysA = {
            decodeString("", 117),
            decodeString("", 1),
            decodeString("", 52),
            decodeString("", 44)
    };

    public static final String[] keysB = {
            decodeString("", 97),
            decodeString("", 15),
            decodeString("", 65),
            decodeString("", 106),
            decodeString("", 45),
            decodeString("", 9),
            decodeString("", 116),
            decodeString("", 93),
            decodeString("", 83),
            decodeString("", 110),
            decodeString("", 105),
            decodeString("", 4),
            decodeString("", 65)
    };

    private static String[] keysC = {
            decodeString("", 73),
    };

    public static final String[] keysD = {
            decodeString("", 101),
        };

        public static final String[] keysE = {
            decodeString("", 66),
            decodeString("", 78)
        };

        public static final String[] keysF = {
            decodeString("", 44),
            decodeString("", 2)
        };

        private static String[] keysG = {
            decodeString("", 68),
            decodeString("", 36),
            decodeString("", 79),
            decodeString("", 120),
            decodeString("", 6)
    };

    static {
        registerKeys(keysA);
        registerKeys(keysB);
        registerKeys(keysC);
        registerKeys(keysD);
        registerKeys(keysE);
        registerKeys(keysF);
        registerKeys(keysG);
    }

    private static Object nativeLookup(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Object result = HelperJNI.q999ggg99999qqggqqg9qg(49, new Object[]{});
        return result != null ? result : null;
    }

    public static Object resolveForKeysA(String key, InvokeHandler cb) {
        return invokeIfMatched(keysB, key, cb);
    }

    public static Object resolveForKeysD(String key, InvokeHandler ctx) {
        return invokeIfMatched(keysD, key, ctx);
    }

    public static Object resolveForKeysG(String key, InvokeHandler ih) {
        return invokeIfMatched(keysA, key, ih);
    }

    private static Object invokeIfMatched(String[] keys, String key, InvokeHandler handler) {
        if (!containsKey(keys, key)) {
            return null;
        }
        // The native call only runs when InvokeHandler exposes public methods.
        Method[] methods = InvokeHandler.class.getMethods();
        if (methods.length > 0 && !TextUtils.isEmpty(key) && handler != null) {
            Object result = HelperJNI.q999ggg99999qqggqqg9qg(43, new Object[]{});
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public static String getSettingOrDefault(Context ctx, String key, String defaultValue) {
        String value = querySetting(ctx, key);
        return value != null ? value : defaultValue;
    }

    private static String decodeString(String hexStr, int key) {
        try {
            String alphabet = "";
            int len = hexStr.length() / 2;
            char[] arr = hexStr.toCharArray();
            byte[] ba = new byte[len];
            for (int k = 0; k < len; k++) {
                int i = k << 1;
                ba[k] = (byte) ((alphabet.indexOf(arr[i]) << 4) | alphabet.indexOf(arr[i + 1]));
            }
            byte prev = (byte) (9 ^ key);
            byte cur = (byte) (8 ^ ba[0]);
            ba[0] = cur;
            for (int k = 1; k < len; k++) {
                cur = (byte) (cur ^ ba[k] ^ prev);
                ba[k] = cur;
            }
            return new String(ba, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Resets the native state and the settings scan flag, then clears caches
     * and refreshes every registered handler.
     */
    public static void release() {
        HelperJNI.q999ggg99999qqggqqg9qg(44, null);
        initialized = false;

        EnvironmentChecker.clearCache();

        List handlers = HandlerRegistry.getAllHandlers();
        if (handlers != null) {
            for (Refreshable handler : (List<Refreshable>) handlers) {
                handler.refresh();
            }
        }

        DeviceInfoCollector.clearCache();
    }

    private static void registerKeys(String[] keys) {
        for (int i = 0; i < keys.length; i++) {
            registeredKeys.add(keys[i]);
        }
    }

    private static boolean containsKey(String[] keys, String key) {
        boolean found = false;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Reads a value through the native lookup, scanning the settings tables first
     * if that has not been done yet.
     */
    public static synchronized String querySetting(Context ctx, String key) {
        if (initialized) {
            return (String) nativeLookup(key);
        }
        // Scan the Secure, System and Global settings tables for the probe keys.
        Iterator it;
            {
            HashSet tmpKeys = new HashSet();
            tmpKeys.add(Settings.Secure.CONTENT_URI);
            tmpKeys.add(Settings.System.CONTENT_URI);
            tmpKeys.add(Settings.Global.CONTENT_URI);
            it = tmpKeys.iterator();
        }

        HashSet foundKeys = new HashSet();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            ContentResolver resolver = ctx.getContentResolver();
            for (int i = 0; i < keysG.length; i++) {
                Cursor cursor = null;
                try {
                    String k = keysG[i];
                    if (foundKeys.contains(k)) {
                        continue;
                    }
                    cursor = resolver.query(uri, new String[]{decodeString("", 7), decodeString("", 63)}, decodeString("", 107), new String[]{k}, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            int nameIdx = cursor.getColumnIndex(decodeString("", 4));
                            int valueIdx = cursor.getColumnIndex(decodeString("", 124));
                            String foundKey = cursor.getString(nameIdx);
                            String foundValue = cursor.getString(valueIdx);
                            if (!TextUtils.isEmpty(foundValue)) {
                                foundKeys.add(foundKey);
                                if (!TextUtils.isEmpty(foundKey) && foundValue != null) {
                                    Object v = HelperJNI.q999ggg99999qqggqqg9qg(48, new Object[]{});
                                    if (v != null) {
                                        Boolean result = (Boolean) v;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    // ignore individual key failures
                } finally {
                    if (cursor != null) {
                        try { cursor.close(); } catch (Throwable ignore) {}
                    }
                }
            }
            initialized = true;
        }

        return (String) nativeLookup(key);
    }

    public static Object resolveForKeysB(String key, InvokeHandler handler) {
        return invokeIfMatched(keysE, key, handler);
    }

    public static Object resolveForKeysF(String key, InvokeHandler handler) {
        return invokeIfMatched(keysF, key, handler);
    }
}
