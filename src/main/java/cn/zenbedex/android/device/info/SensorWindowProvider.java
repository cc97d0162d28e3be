/*
 * Defers the screen info lookup: create() stores a SensorManager and a WindowManager, and
 * compute() hands both to DeviceInfoCollector2.getScreenInfo. CollectTask builds one from the
 * collector's managers and records it in the data store through recordSensorWindow.
 */
package cn.zenbedex.android.device.info;

import android.hardware.SensorManager;
import android.view.WindowManager;

import cn.zenbedex.android.device.info.task.RawResult;

public final class SensorWindowProvider implements RawResult {
    private final SensorManager sensorManager;
    private final WindowManager windowManager;

    public static SensorWindowProvider create(SensorManager sensorManager, WindowManager windowManager) {
        return new SensorWindowProvider(sensorManager, windowManager);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getScreenInfo(this.sensorManager, this.windowManager);
    }

    private SensorWindowProvider(SensorManager sensorManager, WindowManager windowManager) {
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }
}
