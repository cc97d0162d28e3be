package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ContextInfoHandler implements RawResult {
    private final Context context;

    public static ContextInfoHandler create(Context context) {
        return new ContextInfoHandler(context);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getContextInfo(this.context);
    }

    private ContextInfoHandler(Context context) {
        this.context = context;
    }
}
