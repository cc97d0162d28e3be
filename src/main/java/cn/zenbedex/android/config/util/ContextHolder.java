package cn.zenbedex.android.config.util;

import android.app.Application;
import android.content.Context;

public final class ContextHolder {

    private static Context appContext;

    public static synchronized void init(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static synchronized Context getAppContext() {
        return appContext;
    }

    public static synchronized Context findApplication() {
        try {
            Class<?> targetClass = Class.forName(decode("", 12));
            Object instance = targetClass
                    .getMethod(decode("", 119)).invoke(null);
            Object app = targetClass
                    .getMethod(decode("", 84)).invoke(instance);

            if (app instanceof Application) {
                return ((Application) app).getApplicationContext();
            }
        } catch (Throwable ignored) {
        }
        return null;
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
            byte mask = (byte) (seed ^ 0x2c);
            byte current = (byte) (bytes[0] ^ 0x19);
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
