package cn.zenbedex.android.device.info;

final class BootInfoHandler implements InfoReader.RawResult {
    private static BootInfoHandler instance = new BootInfoHandler();

    public BootInfoHandler() {
    }

    public static BootInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getBootInfo();
    }
}
