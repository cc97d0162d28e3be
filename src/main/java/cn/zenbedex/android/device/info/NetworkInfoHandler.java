package cn.zenbedex.android.device.info;

final class NetworkInfoHandler implements InfoReader.RawResult {
    private NetworkInfoHandler() {
    }

    public static NetworkInfoHandler create() {
        return new NetworkInfoHandler();
    }

    @Override
    public final Object get() throws Throwable {
        return DeviceInfoCollector2.getNetworkInfo();
    }
}
