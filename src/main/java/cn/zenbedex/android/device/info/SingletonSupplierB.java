package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

final class SingletonSupplierB implements RawResult {
    private static SingletonSupplierB instance = new SingletonSupplierB();

    public SingletonSupplierB() {
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.readCheckedStaticValue();
    }

    public static SingletonSupplierB getInstance() {
        return instance;
    }
}
