package cn.zenbedex.android.config.util;

import java.io.Closeable;

public final class IoUtils {

    public static void closeQuietly(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (Exception ignored) {
            }
        }
    }
}
