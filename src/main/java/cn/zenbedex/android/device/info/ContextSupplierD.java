package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ContextSupplierD implements RawResult {
    private final Context context;

    public static ContextSupplierD create(Context context) {
        return new ContextSupplierD(context);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.locationManager(this.context);
    }

    private ContextSupplierD(Context context) {
        this.context = context;
    }
}
