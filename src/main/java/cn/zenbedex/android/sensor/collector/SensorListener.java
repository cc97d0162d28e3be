/*
 * Receives sensor events and keeps a short text sample for each sensor type. onSensorChanged
 * throttles each type by its own minimum gap and formats x, y and z with a US-locale DecimalFormat
 * between decoded separators. Each sample is appended to a static list until that list holds five
 * entries. All state except the formatter is static, so every instance writes to the same buffers,
 * which clearAll empties and the synchronized getters render with List.toString.
 */
package cn.zenbedex.android.sensor.collector;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SensorListener implements SensorEventListener {
    /**
     * CopyOnWriteArrayList lets the sensor thread add while a getter's toString iterates, without
     * ConcurrentModificationException.
     */
    private static final List<String> lightReadings;
    private static final List<String> gyroscopeReadings;
    private static final List<String> magneticReadings;
    private static final List<String> gravityReadings;
    private static final List<String> orientationReadings;
    private static final List<String> accelerometerReadings;
    /**
     * Wall-clock millis of the last accepted event per type, starting at 0 so the first event
     * passes the gap check; clearAll does not reset them.
     */
    private static long lastLightTime;
    private static long lastGyroscopeTime;
    private static long lastMagneticTime;
    private static long lastGravityTime;
    private static long lastOrientationTime;
    private static long lastAccelerometerTime;
    /**
     * US symbols keep the decimal separator a dot whatever the device locale.
     */
    private final DecimalFormatSymbols symbols;
    private final DecimalFormat formatter;

    public static synchronized String getMagneticData() {
        return magneticReadings.toString();
    }

    public static synchronized String getGravityData() {
        return gravityReadings.toString();
    }

    /**
     * Timestamps survive the clear, so after a new register the first event of a type is taken
     * only once its gap since the previous session's last sample has passed.
     */
    public static void clearAll() {
        accelerometerReadings.clear();
        gravityReadings.clear();
        magneticReadings.clear();
        gyroscopeReadings.clear();
        lightReadings.clear();
        orientationReadings.clear();
    }

    static {
        accelerometerReadings = new CopyOnWriteArrayList<String>();
        gyroscopeReadings = new CopyOnWriteArrayList<String>();
        magneticReadings = new CopyOnWriteArrayList<String>();
        gravityReadings = new CopyOnWriteArrayList<String>();
        lightReadings = new CopyOnWriteArrayList<String>();
        orientationReadings = new CopyOnWriteArrayList<String>();
    }

    public SensorListener() {
        this.symbols = new DecimalFormatSymbols(Locale.US);
        // The pattern comes from decodeString, so it fixes the precision of every formatted axis
        // value.
        this.formatter = new DecimalFormat(decodeString("", 70), symbols);
    }

    public static synchronized String getLightData() {
        return lightReadings.toString();
    }

    public static synchronized String getGyroscopeData() {
        return gyroscopeReadings.toString();
    }

    public static synchronized String getAccelerometerData() {
        return accelerometerReadings.toString();
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public final void onSensorChanged(final SensorEvent event) {
        // Light events pass this check too, so a light event with fewer than three values is
        // dropped even though only values[0] is used.
        if (event.values.length < 3) {
            return;
        }
        try {
            final float x;
            final float y;
            final float z;
            final String xyz;
            // The gap is checked against now, but each timestamp is stored from a fresh call after
            // formatting, so the next gap counts from when the sample finished.
            final long now = System.currentTimeMillis();
            switch (event.sensor.getType()) {
                case 3: { // Sensor.TYPE_ORIENTATION
                    // x, y, z - Azimuth, pitch and roll
                    if (now - lastOrientationTime > 50) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        // With five entries already stored, events still refresh the timestamp but
                        // add nothing, so the buffer keeps the first five throttled samples rather
                        // than the latest.
                        if (orientationReadings.size() < 5) {
                            xyz = decodeString("", 120) + formatter.format(x)
                                    + decodeString("", 45) + formatter.format(y)
                                    + decodeString("", 59) + formatter.format(z)
                                    + decodeString("", 20);
                            orientationReadings.add(xyz);
                        }
                        lastOrientationTime = System.currentTimeMillis();
                    }
                    break;
                }
                case 5: { // Sensor.TYPE_LIGHT:
                    if (now - lastLightTime > 80) {
                        // The cast truncates toward zero, for example 123.9 lux becomes 123.
                        final int lux = (int) event.values[0];
                        if (lightReadings.size() < 5) {
                            lightReadings.add(String.valueOf(lux));
                        }
                        lastLightTime = System.currentTimeMillis();
                    }
                    break;
                }
                case 4: { // Sensor.TYPE_GYROSCOPE:
                    // x, y, z - rotation speed about X, Y and Z axis in radians/second
                    if (now - lastGyroscopeTime > 80) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (gyroscopeReadings.size() < 5) {
                            xyz = decodeString("", 9) + formatter.format(x)
                                    + decodeString("", 24) + formatter.format(y)
                                    + decodeString("", 58) + formatter.format(z)
                                    + decodeString("", 65);
                            gyroscopeReadings.add(xyz);
                        }
                        lastGyroscopeTime = System.currentTimeMillis();
                    }
                    break;
                }
                case 9: { // Sensor.TYPE_GRAVITY:
                    // x, y, z - accelerations along X, Y and Z axis in m/sec/sec
                    if (now - lastGravityTime > 80) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (gravityReadings.size() < 5) {
                            xyz = decodeString("", 11) + formatter.format(x)
                                    + decodeString("", 35) + formatter.format(y)
                                    + decodeString("", 12) + formatter.format(z)
                                    + decodeString("", 118);
                            gravityReadings.add(xyz);
                        }
                        lastGravityTime = System.currentTimeMillis();
                    }
                    break;
                }
                case 2: { // Sensor.TYPE_MAGNETIC_FIELD:
                    // x, y, z - magnetic field about X, Y and Z axis in microT
                    if (now - lastMagneticTime > 80) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (magneticReadings.size() < 5) {
                            xyz = decodeString("", 47) + formatter.format(x)
                                    + decodeString("", 1) + formatter.format(y)
                                    + decodeString("", 71) + formatter.format(z)
                                    + decodeString("", 69);
                            magneticReadings.add(xyz);
                        }
                        lastMagneticTime = System.currentTimeMillis();
                    }
                    break;
                }
                case 1: { // Sensor.TYPE_ACCELEROMETER:
                    // x, y, z - acceleration in m/sec/sec
                    if (now - lastAccelerometerTime > 40) {
                        x = event.values[0];
                        y = event.values[1];
                        z = event.values[2];
                        if (accelerometerReadings.size() < 5) {
                            xyz = decodeString("", 5) + formatter.format(x)
                                    + decodeString("", 86) + formatter.format(y)
                                    + decodeString("", 94) + formatter.format(z)
                                    + decodeString("", 28);
                            accelerometerReadings.add(xyz);
                        }
                        lastAccelerometerTime = System.currentTimeMillis();
                    }
                    break;
                }
            }
        } catch (Throwable t) {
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
            key ^= 74;
            array[0] = (byte)(array[0] ^ 0x21);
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
