/*
 * Reads the platform API level once, at class load, by looking up Build.VERSION.SDK_INT through
 * reflection, so the class also loads where that Android class is absent.
 */
package android.sdk;

import org.jetbrains.annotations.NotNull;

public final class BuildSdkVersion {
    @NotNull
    public static final BuildSdkVersion INSTANCE = new BuildSdkVersion();
    /**
     * API level, or null when it could not be read.
     */
    public static final Integer sdkInt;

    static {
        Integer n10;
        try {
            Object object = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            n10 = object instanceof Integer ? (Integer)object : null;
        }
        catch (Throwable throwable) {
            // Any failure, such as a missing class or field, leaves the level unknown.
            n10 = null;
        }
        // Non-positive values are treated as unknown.
        sdkInt = n10 != null && n10 > 0 ? n10 : null;
    }
}
