package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ContextValueSupplier2 implements RawResult {
    private final Context context;

    public static ContextValueSupplier2 create(Context context) {
        return new ContextValueSupplier2(context);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.telephonyManager(this.context);
    }

    private ContextValueSupplier2(Context context) {
        this.context = context;
    }
}
