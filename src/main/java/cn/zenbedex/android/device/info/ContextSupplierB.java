package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

public final class ContextSupplierB
        implements RawResult {
    private final Context context;

    public static ContextSupplierB create(Context context) {
        return new ContextSupplierB(context);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.readContextValue(this.context);
    }

    private ContextSupplierB(Context context) {
        this.context = context;
    }
}
