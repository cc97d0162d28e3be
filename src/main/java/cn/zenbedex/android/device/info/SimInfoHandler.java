package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class SimInfoHandler implements RawResult {
    private static SimInfoHandler instance = new SimInfoHandler();

    public SimInfoHandler() {
    }

    public static SimInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getSimInfo();
    }
}
