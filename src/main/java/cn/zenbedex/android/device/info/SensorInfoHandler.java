package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class SensorInfoHandler implements RawResult {
    private static SensorInfoHandler instance = new SensorInfoHandler();

    public SensorInfoHandler() {
    }

    public static SensorInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getSensorInfo();
    }
}
