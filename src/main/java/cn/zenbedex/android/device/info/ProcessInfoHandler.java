package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class ProcessInfoHandler implements RawResult {
    private static ProcessInfoHandler instance = new ProcessInfoHandler();

    public ProcessInfoHandler() {
    }

    public static ProcessInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getProcessInfo();
    }
}
