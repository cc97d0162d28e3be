package com.drabelio.android.phone.zbehavior.sensor;

import android.content.Context;
import android.hardware.SensorManager;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import sensordata.SensorData;

/**
 * Owns one SensorCollectWorker per collected sensor (accelerometer, magnetic field, gyroscope),
 * registers them while collecting and hands out snapshots of their latest readings.
 */
public class SensorHub {
    public final SensorManager sensorManager;
    public final List<SensorCollectWorker> workers = new ArrayList<>();

    /** One collected sensor: its Sensor.TYPE_* and the name it is uploaded under. */
    public static class SensorInfo {
        private final int mSensorType;
        private final String sensorName;

        public SensorInfo(int sensorType, String sensorName) {
            this.mSensorType = sensorType;
            this.sensorName = sensorName;
        }

        public int getmSensorType() {
            return mSensorType;
        }

        public String getSensorName() {
            return sensorName;
        }
    }

    public SensorHub(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        SensorInfo[] infos = {
                new SensorInfo(1, "accelerometer"),
                new SensorInfo(2, "magnetic"),
                new SensorInfo(4, "gyroscope"),
        };
        for (SensorInfo info : infos) {
            SensorCollectWorker worker = new SensorCollectWorker(sensorManager, info);
            worker.sensorData = new SensorData();
            workers.add(worker);
        }
    }

    /** Registers every worker whose sensor the device has. */
    public void start() {
        if (sensorManager == null) {
            return;
        }
        for (SensorCollectWorker worker : workers) {
            if (worker.sensor != null) {
                sensorManager.registerListener(worker, worker.sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        if (sensorManager == null) {
            return;
        }
        for (SensorCollectWorker worker : workers) {
            sensorManager.unregisterListener(worker);
        }
    }

    /** The worker of the given Sensor.TYPE_*, or null. */
    public SensorCollectWorker getWorker(int sensorType) {
        for (SensorCollectWorker worker : workers) {
            if (worker.sensorType == sensorType) {
                return worker;
            }
        }
        return null;
    }

    /**
     * The latest reading of each sensor that has reported, one [name, x, y, z, timestamp] row per
     * sensor.
     */
    public JSONArray snapshot() {
        JSONArray rows = new JSONArray();
        for (SensorCollectWorker worker : workers) {
            synchronized (worker.lock) {
                SensorData data = worker.sensorData;
                if (data == null || data.getTimestamp() == 0) {
                    continue;
                }
                JSONArray row = new JSONArray();
                row.add(worker.sensorName);
                row.add(data.getX());
                row.add(data.getY());
                row.add(data.getZ());
                row.add(data.getTimestamp());
                rows.add(row);
            }
        }
        return rows;
    }
}
