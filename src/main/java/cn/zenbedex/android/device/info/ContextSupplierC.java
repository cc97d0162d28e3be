package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ContextSupplierC implements RawResult {
    private Context context;

    public static ContextSupplierC create(Context context) {
        return new ContextSupplierC(context);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.readContextInfo(this.context);
    }

    private ContextSupplierC(Context context) {
        this.context = context;
    }
}
