package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class NetworkInfoHandler implements RawResult {
    private NetworkInfoHandler() {
    }

    public static NetworkInfoHandler create() {
        return new NetworkInfoHandler();
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getNetworkInfo();
    }
}
