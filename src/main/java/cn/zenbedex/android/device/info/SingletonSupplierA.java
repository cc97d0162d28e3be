package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class SingletonSupplierA implements RawResult {
    private static SingletonSupplierA instance = new SingletonSupplierA();

    public SingletonSupplierA() {
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.readStaticValue();
    }

    public static SingletonSupplierA getInstance() {
        return instance;
    }
}
