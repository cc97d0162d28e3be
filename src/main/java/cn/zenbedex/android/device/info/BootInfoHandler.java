package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class BootInfoHandler implements RawResult {
    private static BootInfoHandler instance = new BootInfoHandler();

    public BootInfoHandler() {
    }

    public static BootInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getBootInfo();
    }
}
