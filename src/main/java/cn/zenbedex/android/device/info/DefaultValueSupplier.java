package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class DefaultValueSupplier implements RawResult {

    private static DefaultValueSupplier instance = new DefaultValueSupplier();

    public DefaultValueSupplier() {
    }

    public static DefaultValueSupplier getInstance() {
        return instance;
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.collect();
    }
}
