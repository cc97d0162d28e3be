package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

public final class SettingsReader implements RawResult {
    private final Context context;

    public static SettingsReader read(Context context) {
        return new SettingsReader(context);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getSettingsInfo(this.context);
    }

    private SettingsReader(Context context) {
        this.context = context;
    }
}
