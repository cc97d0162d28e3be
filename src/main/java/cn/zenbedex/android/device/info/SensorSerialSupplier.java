package cn.zenbedex.android.device.info;

final class SensorSerialSupplier implements InfoFetcher.RawResult {
    private SensorSerialSupplier() {
        
    }

    public static cn.zenbedex.android.device.info.SensorSerialSupplier create() {
        return new cn.zenbedex.android.device.info.SensorSerialSupplier();
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getSensorSerial();
    }
}
