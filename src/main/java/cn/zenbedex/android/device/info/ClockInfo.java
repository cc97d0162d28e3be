package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

public final class ClockInfo implements RawResult {
    private static final ClockInfo instance = new ClockInfo();

    public static ClockInfo get() {
        return instance;
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getClockInfo();
    }
}
