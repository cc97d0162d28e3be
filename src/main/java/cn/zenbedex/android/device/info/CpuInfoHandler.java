package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class CpuInfoHandler implements RawResult {
    private static CpuInfoHandler instance = new CpuInfoHandler();

    public CpuInfoHandler() {
    }

    public static CpuInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getCpuInfo();
    }
}
