package cn.zenbedex.android.device.info;

import android.content.Context;

final class ContextInfoHandler implements InfoReader.RawResult {
    private final Context context;

    public static ContextInfoHandler create(Context context) {
        return new ContextInfoHandler(context);
    }

    @Override
    public final Object get() throws Throwable {
        return DeviceInfoCollector2.getContextInfo(this.context);
    }

    private ContextInfoHandler(Context context) {
        this.context = context;
    }
}
