package cn.zenbedex.android.device.info;

import cn.zenbedex.android.binding.Collector;
import cn.zenbedex.android.device.info.task.RawResult;

final class BinderSupplier implements RawResult {
    private Collector collector;

    public static BinderSupplier create(Collector collector) {
        return new BinderSupplier(collector);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.readCollectorValue(this.collector);
    }

    private BinderSupplier(Collector collector) {
        this.collector = collector;
    }
}
