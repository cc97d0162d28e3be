package cn.zenbedex.android.device.info;

final class DefaultValueSupplier implements ValueProviders.RawResult {

    private static DefaultValueSupplier instance = new DefaultValueSupplier();

    public DefaultValueSupplier() {
    }

    public static DefaultValueSupplier getInstance() {
        return instance;
    }

    @Override
    public final Object getValue() {
        return DeviceInfoCollector2.collect();
    }
}
