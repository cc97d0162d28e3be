package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

public final class AppInfoReader implements RawResult {
    private final Context context;

    public static AppInfoReader read(Context context) {
        return new AppInfoReader(context);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getAppInfo(this.context);
    }

    private AppInfoReader(Context context) {
        this.context = context;
    }
}
