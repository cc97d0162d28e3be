// Stand-in for the light sensor reader of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It keeps the latest ambient light reading (lux) of the device's light sensor; -1 while there is none.
package com.alipay.zoloz.toyger.photinus;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LightSensorListener implements SensorEventListener {

    private final SensorManager sensorManager;
    private volatile float reading = -1f;

    public LightSensorListener(Context context) {
        sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor light = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) {
            sensorManager.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public float getReading() {
        return reading;
    }

    public void discard() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        reading = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Readings are kept whatever their accuracy.
    }
}
