package cn.zenbedex.android.device.info;

final class SensorInfoHandler implements InfoReader.RawResult {
    private static SensorInfoHandler instance = new SensorInfoHandler();

    public SensorInfoHandler() {
    }

    public static SensorInfoHandler getInstance() {
        return instance;
    }

    @Override
    public final Object get() throws Throwable {
        return DeviceInfoCollector2.getSensorInfo();
    }
}
