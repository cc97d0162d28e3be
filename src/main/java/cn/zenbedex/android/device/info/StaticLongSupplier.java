package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

public final class StaticLongSupplier implements RawResult {
    private static long value;
    private static StaticLongSupplier instance = new StaticLongSupplier();

    /**
     * 保存传入的值并返回共享实例
     */
    public static StaticLongSupplier create(long value) {
        StaticLongSupplier.value = value;
        return instance;
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getElapsedTime(value);
    }
}
