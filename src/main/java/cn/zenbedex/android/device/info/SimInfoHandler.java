package cn.zenbedex.android.device.info;

final class SimInfoHandler implements InfoReader.RawResult {
    private static SimInfoHandler instance = new SimInfoHandler();

    public SimInfoHandler() {
    }

    public static SimInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object get() throws Throwable {
        return DeviceInfoCollector2.getSimInfo();
    }
}
