// Stand-in for AntiFakerAndroidChecker (com.snail.antifake): emulator detection from the device's
// Build fields, system properties, emulator device files and sensors.
package com.snail.antifake.jni;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

public final class EmulatorDetectUtil {
    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/dev/goldfish_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/system/bin/nox-prop",
            "/system/bin/ttVM-prop",
            "/system/bin/microvirt-prop",
            "/system/lib/vboxguest.ko",
            "/system/lib/vboxsf.ko",
            "/dev/vboxguest",
            "/dev/vboxuser",
    };

    private static final String[] EMULATOR_HARDWARE = {"goldfish", "ranchu", "vbox86", "nox", "ttvm_x86", "android_x86"};

    private EmulatorDetectUtil() {
    }

    /**
     * Checks the build fields, the kernel property and the emulator device files.
     */
    public static boolean isEmulator(Context context) {
        return hasEmulatorBuild() || "1".equals(systemProperty("ro.kernel.qemu")) || hasEmulatorFile();
    }

    /**
     * Everything isEmulator checks, plus the telephony operator and the sensors a phone carries.
     */
    public static boolean isEmulatorFromAll(Context context) {
        if (isEmulator(context)) {
            return true;
        }
        if (context == null) {
            return false;
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null && "android".equalsIgnoreCase(telephony.getNetworkOperatorName())) {
            return true;
        }
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensors != null
                && sensors.getDefaultSensor(Sensor.TYPE_LIGHT) == null
                && sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null;
    }

    private static boolean hasEmulatorBuild() {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") || fingerprint.contains("emulator")) {
            return true;
        }
        if (model.contains("google_sdk") || model.contains("emulator") || model.contains("android sdk built for")) {
            return true;
        }
        if (lower(Build.MANUFACTURER).contains("genymotion")) {
            return true;
        }
        if (brand.startsWith("generic") && device.startsWith("generic")) {
            return true;
        }
        if (product.equals("sdk") || product.startsWith("sdk_") || product.contains("_sdk") || product.contains("emulator")
                || product.contains("simulator")) {
            return true;
        }
        for (String name : EMULATOR_HARDWARE) {
            if (hardware.contains(name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasEmulatorFile() {
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }
}
