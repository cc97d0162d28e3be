package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class SingletonSupplierC implements RawResult {
    private static SingletonSupplierC instance = new SingletonSupplierC();

    public SingletonSupplierC() {
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.readStaticInfo();
    }

    public static SingletonSupplierC getInstance() {
        return instance;
    }
}
