// Stand-in for the sensor collector of the vendor face-liveness / bio-security SDK
// (com.alipay.mobile.security.bio), which no registry serves. While listening it keeps the latest readings of the
// accelerometer, gyroscope and light sensor that the device has.
package com.alipay.mobile.security.bio.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Map;

public class SensorCollectors implements SensorEventListener {

    private static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_LIGHT};

    private final SensorManager sensorManager;
    private final Map<Integer, float[]> latest = new HashMap<>();
    private boolean listening;

    public SensorCollectors(Context context) {
        this.sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public synchronized void startListening() {
        if (listening || sensorManager == null) {
            return;
        }
        for (int type : TYPES) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
        listening = true;
    }

    public synchronized void destroy() {
        if (listening && sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        listening = false;
        latest.clear();
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        latest.put(event.sensor.getType(), event.values.clone());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Readings are kept whatever their accuracy.
    }
}
