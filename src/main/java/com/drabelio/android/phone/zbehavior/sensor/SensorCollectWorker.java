/*
 * Feeds readings from one device sensor into a shared SensorData record and, for the
 * accelerometer, turns successive readings into shake notifications. The constructor resolves the
 * default sensor for the given type. onSensorChanged then writes x, y, z, the full vector and a
 * wall-clock timestamp under the lock. For sensor type 1 it also compares the new reading with the
 * last sampled one. sensorData starts null and has to be assigned before events arrive, because
 * until then each write throws and the catch-all drops the event.
 */
package com.drabelio.android.phone.zbehavior.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.ArrayList;
import java.util.Iterator;

import sensordata.SensorData;

public class SensorCollectWorker implements SensorEventListener {
    public float lastX;
    public float lastY;
    public float lastZ;
    public SensorManager sensorManager;
    public String sensorName;
    public int sensorType;
    /**
     * Guards the five SensorData writes so they change together for any reader that synchronizes
     * on the same object.
     */
    public final Object lock = new Object();
    public final ArrayList<OnShakeListener> shakeListeners = new ArrayList<>();
    public long lastShakeTime = 0;
    public float shakeThreshold = 0.08f;
    public SensorData sensorData = null;
    public Sensor sensor = null;

    public interface OnShakeListener {
        void onShake();
    }

    public SensorCollectWorker(SensorManager sensorManager, SensorHub.SensorInfo info) {
        // With a null manager or info every field keeps its default, leaving sensor and sensorName
        // null.
        if (sensorManager == null || info == null) {
            return;
        }
        this.sensorManager = sensorManager;
        this.sensor = sensorManager.getDefaultSensor(info.getmSensorType());
        this.sensorName = info.getSensorName();
        this.sensorType = info.getmSensorType();
        Sensor defaultSensor = this.sensor;
        // A device without this sensor type leaves sensor null, but sensorName and sensorType are
        // still set.
        if (defaultSensor == null) {
            info.getSensorName();
            System.currentTimeMillis();
            String tag = BioLog.DIAGNOSE;
            return;
        }
        info.getSensorName();
        System.currentTimeMillis();
        String tag = BioLog.DIAGNOSE;
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent == null || sensorEvent.values == null) {
            return;
        }
        try {
            synchronized (this.lock) {
                // Events carrying fewer than three values throw here and are dropped by the catch.
                this.sensorData.setX(sensorEvent.values[0]);
                this.sensorData.setY(sensorEvent.values[1]);
                this.sensorData.setZ(sensorEvent.values[2]);
                this.sensorData.setVector(sensorEvent.values);
                this.sensorData.setTimestamp(System.currentTimeMillis());
            }
            // Shake detection only for the accelerometer
            if (this.sensorType == 1) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = currentTimeMillis - this.lastShakeTime;
                // Samples closer than 100 ms to the last accepted one are skipped, and lastX,
                // lastY and lastZ move only on accepted samples.
                if (elapsed < 100) {
                    return;
                }
                this.lastShakeTime = currentTimeMillis;
                float[] values = sensorEvent.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                float deltaX = x - this.lastX;
                float deltaY = y - this.lastY;
                float deltaZ = z - this.lastZ;
                this.lastX = x;
                this.lastY = y;
                this.lastZ = z;
                // Change magnitude is divided by elapsed milliseconds: a change of (6, 8, 0) over
                // 100 ms gives 10 / 100 = 0.1, which is above 0.08, so every registered listener
                // is called. The first sample measures against (0, 0, 0) over the time since
                // lastShakeTime 0, so its ratio is tiny.
                if ((float) (Math.sqrt(deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX)) / elapsed) > this.shakeThreshold) {
                    Iterator<OnShakeListener> it = this.shakeListeners.iterator();
                    while (it.hasNext()) {
                        it.next().onShake();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
