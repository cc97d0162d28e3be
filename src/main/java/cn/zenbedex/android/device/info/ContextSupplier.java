package cn.zenbedex.android.device.info;

import android.content.Context;

final class ContextSupplier implements Suppliers.ObjectSupplier {
    private Context context;

    private ContextSupplier(Context context) {
        this.context = context;
    }

    public static ContextSupplier create(Context context) {
        return new ContextSupplier(context);
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.collect(this.context);
    }
}
