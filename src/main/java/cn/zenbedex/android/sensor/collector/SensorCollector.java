/*
 * Starts and stops sensor sampling and hands back what was sampled. register empties every buffer
 * in SensorListener, stores a fresh listener in the static field and subscribes it to up to six
 * default sensors. SensorListener's callbacks fill static lists that the get…Data methods return
 * as text. Each getter returns a decoded fallback until register has run once.
 */
package cn.zenbedex.android.sensor.collector;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.util.List;

public final class SensorCollector {

    /**
     * Set by register and never reset here, so after unregister the getters still return the
     * buffers as they were last filled.
     */
    private static SensorListener listener;

    /**
     * Lists every sensor the device has, registered or not; the manager must be non-null.
     */
    public static List getSensorList(final SensorManager sensorManager) {
        return sensorManager.getSensorList(Sensor.TYPE_ALL);
    }

    public static String getAccelerometerData() {
        // The fallback is decoded on every call, even when a listener exists and the value is
        // discarded.
        final String fallback = decodeString("", 108);
        if (listener != null) {
            return SensorListener.getAccelerometerData();
        }
        return fallback;
    }

    public static void unregister(SensorManager sensorManager) {
        if (sensorManager != null) {
            // Detaches only the latest listener and leaves the buffers as they are.
            sensorManager.unregisterListener(listener);
        }
    }

    public static String getLightData() {
        final String fallback = decodeString("", 57);
        if (listener != null) {
            return SensorListener.getLightData();
        }
        return fallback;
    }

    public static String getGyroscopeData() {
        final String fallback = decodeString("", 9);
        if (listener != null) {
            return SensorListener.getGyroscopeData();
        }
        return fallback;
    }

    public static String getGravityData() {
        final String fallback = decodeString("", 25);
        if (listener != null) {
            return SensorListener.getGravityData();
        }
        return fallback;
    }

    public static String getMagneticData() {
        final String fallback = decodeString("", 27);
        if (listener != null) {
            return SensorListener.getMagneticData();
        }
        return fallback;
    }

    /**
     * Register sensor listeners. If sdk > 30 set data delivery speed to DELAY_NORMAL
     */
    public static void register(final SensorManager sensorManager) {
        // Buffers are emptied even when the manager is null, so a null-manager register leaves
        // every getter returning an empty list.
        SensorListener.clearAll();
        listener = new SensorListener();
        if (sensorManager != null) {
            // 0 and 3 are SensorManager's fastest and normal delays; API 30 keeps 0 while API 31
            // and above get 3.
            int speed = 0; // SensorManager.SENSOR_DELAY_FASTEST;
            // If sdk > 30 set speed to DELAY_NORMAL
            if (Build.VERSION.SDK_INT > 30) {
                speed = 3;
            }
            // Sensors are looked up and registered one at a time, skipping any the device lacks;
            // an exception silently stops the remaining registrations, so sensors later in this
            // order may stay unsubscribed.
            try {
                final Sensor accelerometer = sensorManager.getDefaultSensor(1); // TYPE_ACCELEROMETER
                if (accelerometer != null) {
                    sensorManager.registerListener(listener, accelerometer, speed);
                }
                final Sensor gravity = sensorManager.getDefaultSensor(9); // TYPE_GRAVITY
                if (gravity != null) {
                    sensorManager.registerListener(listener, gravity, speed);
                }
                final Sensor light = sensorManager.getDefaultSensor(5); // TYPE_LIGHT
                if (light != null) {
                    sensorManager.registerListener(listener, light, speed);
                }
                final Sensor magnetic = sensorManager.getDefaultSensor(2); // TYPE_MAGNETIC_FIELD
                if (magnetic != null) {
                    sensorManager.registerListener(listener, magnetic, speed);
                }
                final Sensor gyroscope = sensorManager.getDefaultSensor(4); // TYPE_GYROSCOPE
                if (gyroscope != null) {
                    sensorManager.registerListener(listener, gyroscope, speed);
                }
                final Sensor orientation = sensorManager.getDefaultSensor(3); // TYPE_ORIENTATION
                if (orientation != null) {
                    sensorManager.registerListener(listener, orientation, speed);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 解密字符串
     */
    private static String decodeString(final String str, int key) {
        try {
            final char[] charArray = str.toCharArray();
            final int length = str.length();
            final byte[] array = new byte[length / 2];
            for (int i = 0; i < length / 2; ++i) {
                array[i] = (byte)(((byte)"".indexOf(charArray[i * 2]) << 4) | (byte)"".indexOf(charArray[i * 2 + 1]));
            }
            key ^= 84;
            array[0] = (byte)(array[0] ^ 0x30);
            for (int j = 1; j < length / 2; ++j) {
                array[j] = (byte) (array[j] ^ array[j - 1] ^ (byte)key);
            }
            return new String(array, "");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }

    }
}
