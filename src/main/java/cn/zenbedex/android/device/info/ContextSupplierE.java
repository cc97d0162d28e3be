package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

public final class ContextSupplierE implements RawResult {
    private Context context;

    public static ContextSupplierE create(Context context) {
        return new ContextSupplierE(context);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.readCheckedContextInfo(this.context);
    }

    private ContextSupplierE(Context context) {
        this.context = context;
    }
}
