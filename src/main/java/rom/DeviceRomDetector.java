package rom;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/** Tells the device's ROM from Build.BRAND / Build.MANUFACTURER and reads system properties. */
public final class DeviceRomDetector {

    public static final String[] ROM_HUAWEI = {"huawei", "honor"};
    public static final String[] ROM_VIVO = {"vivo"};
    public static final String[] ROM_XIAOMI = {"xiaomi", "redmi"};
    public static final String[] ROM_OPPO = {"oppo", "realme"};
    public static final String[] ROM_LEECO = {"leeco", "letv"};
    public static final String[] ROM_360 = {"360", "qiku"};
    public static final String[] ROM_ZTE = {"zte"};
    public static final String[] ROM_ONEPLUS = {"oneplus"};
    public static final String[] ROM_NUBIA = {"nubia"};
    public static final String[] ROM_COOLPAD = {"coolpad", "yulong"};
    public static final String[] ROM_LG = {"lg", "lge"};
    public static final String[] ROM_GOOGLE = {"google"};
    public static final String[] ROM_SAMSUNG = {"samsung"};
    public static final String[] ROM_MEIZU = {"meizu"};
    public static final String[] ROM_LENOVO = {"lenovo"};
    public static final String[] ROM_SMARTISAN = {"smartisan"};
    public static final String[] ROM_HTC = {"htc"};
    public static final String[] ROM_SONY = {"sony"};
    public static final String[] ROM_GIONEE = {"gionee", "amigo"};
    public static final String[] ROM_MOTOROLA = {"motorola"};

    private static final String UNKNOWN = "unknown";

    /** Filled once by the first caller that detects the ROM. */
    public static RomInfo romInfo;

    private DeviceRomDetector() {
    }

    /** True when brand or manufacturer (both lower case) is one of names. */
    public static boolean matchesRom(String brand, String manufacturer, String[] names) {
        for (String name : names) {
            if (name.equals(brand) || name.equals(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    /** The value of a system property, or "unknown" when the key is blank or the value cannot be read. */
    public static String getSystemProperty(String key) {
        if (isBlankText(key)) {
            return UNKNOWN;
        }
        String value = readByReflection(key);
        if (isBlankText(value)) {
            value = readByGetprop(key);
        }
        return isBlankText(value) ? UNKNOWN : value;
    }

    public static boolean isBlankText(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String readByReflection(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return null;
        }
    }

    private static String readByGetprop(String key) {
        Process process = null;
        try {
            process = new ProcessBuilder("getprop", key).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024)) {
                return reader.readLine();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
