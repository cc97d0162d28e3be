package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ContextDataSupplier
        implements RawResult {
    private Context context;

    public static ContextDataSupplier create(Context context) {
        return new ContextDataSupplier(context);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.readContextData(this.context);
    }

    private ContextDataSupplier(Context context) {
        this.context = context;
    }
}
