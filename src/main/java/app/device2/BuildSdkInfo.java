/*
 * Reads the Android SDK level once, when the class initializes, by reflection so it also loads
 * where the platform classes are absent. sdkVersion stays null if the field can't be read or isn't
 * an Integer.
 */
package app.device2;

import org.jetbrains.annotations.NotNull;

public final class BuildSdkInfo {

    @NotNull
    public static final BuildSdkInfo INSTANCE = new BuildSdkInfo();

    public static final Integer sdkVersion;

    static {
        Integer version;
        // Read through reflection so this also works where the Android classes are missing.
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                version = (Integer) value;
            } else {
                version = null;
            }
        } catch (Throwable unused) {
            version = null;
        }
        // A level of zero or less is treated like an unreadable one, so callers need only a null
        // check.
        sdkVersion = version != null && version.intValue() > 0 ? version : null;
    }
}
