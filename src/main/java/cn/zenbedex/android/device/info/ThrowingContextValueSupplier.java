package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ThrowingContextValueSupplier implements RawResult {
    private Context context;

    public static ThrowingContextValueSupplier create(Context context) {
        return new ThrowingContextValueSupplier(context);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.readThrowingContextValue(this.context);
    }

    private ThrowingContextValueSupplier(Context context) {
        this.context = context;
    }
}
