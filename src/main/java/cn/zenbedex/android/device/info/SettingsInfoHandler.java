package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class SettingsInfoHandler implements RawResult {
    private final Context context;
    private int mode;

    public static SettingsInfoHandler create(Context context, int i) {
        return new SettingsInfoHandler(context, 121);
    }

    @Override
    public final Object compute() throws Throwable {
        int i = this.mode;
        String str = "";
        if (i == 121) {
            return DeviceInfoCollector2.getSettingsInfo(this.context);
        }
        if (i == 308) {
            return DeviceInfoCollector2.getSystemInfo();
        }
        return str;
    }

    private SettingsInfoHandler(Context context, int i) {
        this.context = context;
        this.mode = i;
    }
}
