package cn.zenbedex.android.device.info;

import android.content.Context;

final class ContextInfoSupplier implements InfoFetcher.RawResult {
    private final Context context;

    public static cn.zenbedex.android.device.info.ContextInfoSupplier create(Context context) {
        return new cn.zenbedex.android.device.info.ContextInfoSupplier(context);
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getContextInfo(this.context);
    }

    private ContextInfoSupplier(Context context) {
        this.context = context;
    }
}
