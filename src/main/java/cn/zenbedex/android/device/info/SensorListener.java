/*
 * Receives sensor events and keeps short text samples for the gravity, accelerometer, magnetic
 * field, gyroscope, light and orientation sensors. Each type has its own throttle window and a cap
 * of five strings. The sample lists and the last-sample times are static, so every instance of
 * this listener shares them. Three-axis readings are formatted with a US-locale DecimalFormat and
 * joined with decoded separator strings, while light is stored as a truncated integer.
 */
package cn.zenbedex.android.device.info;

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
     * CopyOnWriteArrayList lets other threads read or iterate these lists while sensor callbacks
     * append to them.
     */
    private static final List gravityReadings = new CopyOnWriteArrayList();
    private static final List accelReadings = new CopyOnWriteArrayList();
    private static final List magneticReadings = new CopyOnWriteArrayList();
    private static final List gyroReadings = new CopyOnWriteArrayList();
    private static final List lightReadings = new CopyOnWriteArrayList();
    private static final List orientationReadings = new CopyOnWriteArrayList();
    /**
     * Wall-clock times of the last accepted event for each type. They start at 0, so the first
     * event of each type always passes its throttle.
     */
    private static long lastGravityTime;
    private static long lastGyroTime;
    private static long lastAccelTime;
    private static long lastMagneticTime;
    private static long lastLightTime;
    private static long lastOrientationTime;
    /**
     * Locale.US fixes the decimal separator as a dot, whatever the device locale is.
     */
    private final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
    private final DecimalFormat formatter = new DecimalFormat(decryptString("", 100), this.symbols);

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key-derived mask.
    private static String decryptString(String encoded, int key) {
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int index = i << 1;
                int high = "".indexOf(chars[index]) << 4;
                int low = "".indexOf(chars[(index + 1)]);
                bytes[i] = ((byte) (high | low));
            }
            // With key 100 the mask is 100 ^ 0x10 = 116. The first byte is instead XORed with the
            // fixed 0xB, and each later byte is XORed with the previous decoded byte and the mask,
            // so one wrong byte spoils every byte after it.
            int mask = key ^ 0x10;
            int last = bytes[0] ^ 0xB;
            bytes[0] = ((byte) last);
            for (int i = 1; i < len; i++) {
                last = last ^ bytes[i] ^ mask;
                bytes[i] = ((byte) last);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a caller gets an empty string rather than
            // an error.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Accuracy changes are ignored, so readings are kept whatever accuracy the sensor reports.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Keeps at most five throttled readings per sensor type.
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Events with fewer than three values are dropped for every type, including light, which
        // reads only values[0].
        if (event.values.length < 3) {
            return;
        }
        // Any Throwable from formatting or list access is swallowed, so one bad event is lost
        // without reaching the sensor framework.
        try {
            long now = System.currentTimeMillis();
            // Type codes follow Android's Sensor constants: 1 accelerometer, 2 magnetic field, 3
            // orientation, 4 gyroscope, 5 light and 9 gravity. Any other type returns at once.
            switch (event.sensor.getType()) {
                default:
                    return;
                case 9:
                    // An event is kept only when more than 80 ms have passed since the last
                    // accepted one. For example, with the last at 1000 ms, an event at 1080 is
                    // skipped and one at 1081 passes.
                    if (now - lastGravityTime > 80L) {
                        float[] values = event.values;
                        double x = values[0];
                        double y = values[1];
                        double z = values[2];
                        // The timestamp below is updated even when the list already holds five
                        // strings, so the throttle keeps running. Nothing in this class removes
                        // entries.
                        if (gravityReadings.size() < 5) {
                            gravityReadings.add(decryptString("", 47) + this.formatter.format(x) + decryptString("", 28) + this.formatter.format(y) + decryptString("", 75) + this.formatter.format(z) + decryptString("", 86));
                        }
                        lastGravityTime = System.currentTimeMillis();
                    }
                    return;
                case 1:
                    // Accelerometer events use a 40 ms window and orientation events 50 ms, while
                    // the other types use 80 ms.
                    if (now - lastAccelTime > 40L) {
                        float[] values = event.values;
                        float x = values[0];
                        float y = values[1];
                        float z = values[2];
                        if (accelReadings.size() < 5) {
                            accelReadings.add(decryptString("", 109) + this.formatter.format(x) + decryptString("", 106) + this.formatter.format(y) + decryptString("", 54) + this.formatter.format(z) + decryptString("", 72));
                        }
                        lastAccelTime = System.currentTimeMillis();
                    }
                    return;
                case 2:
                    if (now - lastMagneticTime > 80L) {
                        float[] values = event.values;
                        float x = values[0];
                        float y = values[1];
                        float z = values[2];
                        if (magneticReadings.size() < 5) {
                            magneticReadings.add(decryptString("", 54) + this.formatter.format(x) + decryptString("", 62) + this.formatter.format(y) + decryptString("", 73) + this.formatter.format(z) + decryptString("", 51));
                        }
                        lastMagneticTime = System.currentTimeMillis();
                    }
                    return;
                case 4:
                    if (now - lastGyroTime > 80L) {
                        float[] values = event.values;
                        double x = values[0];
                        double y = values[1];
                        double z = values[2];
                        if (gyroReadings.size() < 5) {
                            gyroReadings.add(decryptString("", 50) + this.formatter.format(x) + decryptString("", 18) + this.formatter.format(y) + decryptString("", 13) + this.formatter.format(z) + decryptString("", 119));
                        }
                        lastGyroTime = System.currentTimeMillis();
                    }
                    return;
                case 5:
                    if (now - lastLightTime > 80L) {
                        // The cast truncates toward zero, so 12.9 lux is stored as "12", and the
                        // formatter is not used.
                        int i = (int) event.values[0];
                        if (lightReadings.size() < 5) {
                            lightReadings.add(String.valueOf(i));
                        }
                        lastLightTime = System.currentTimeMillis();
                    }
                    return;
                case 3:
                    if (now - lastOrientationTime > 50L) {
                        float[] values = event.values;
                        double x = values[0];
                        double y = values[1];
                        double z = values[2];
                        if (orientationReadings.size() < 5) {
                            orientationReadings.add(decryptString("", 89) + this.formatter.format(x) + decryptString("", 110) + this.formatter.format(y) + decryptString("", 15) + this.formatter.format(z) + decryptString("", 115));
                        }
                        lastOrientationTime = System.currentTimeMillis();
                    }
                    return;
            }
        } catch (Throwable e) {
        }
    }
}
