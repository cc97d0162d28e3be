package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.task.RawResult;

public final class StaticLongSupplier implements RawResult {
    private final long value;

    private StaticLongSupplier(long value) {
        this.value = value;
    }

    /**
     * 保存传入的值并返回新实例
     */
    public static StaticLongSupplier create(long value) {
        return new StaticLongSupplier(value);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getElapsedTime(value);
    }
}
