package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

public final class RuntimeInfo implements RawResult {
    private static final RuntimeInfo instance = new RuntimeInfo();

    public static RuntimeInfo get() {
        return instance;
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getRuntimeInfo();
    }
}
