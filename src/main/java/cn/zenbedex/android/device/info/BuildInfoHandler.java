package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class BuildInfoHandler implements RawResult {
    private BuildInfoHandler() {
    }

    public static BuildInfoHandler create() {
        return new BuildInfoHandler();
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getBuildInfo();
    }
}
