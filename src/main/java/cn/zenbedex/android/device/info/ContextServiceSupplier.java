package cn.zenbedex.android.device.info;

import android.content.Context;

final class ContextServiceSupplier implements InfoFetcher.RawResult {
    private final Context context;

    public static cn.zenbedex.android.device.info.ContextServiceSupplier create(Context context) {
        return new cn.zenbedex.android.device.info.ContextServiceSupplier(context);
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getServiceInfo(this.context);
    }

    private ContextServiceSupplier(Context context) {
        this.context = context;
    }
}
