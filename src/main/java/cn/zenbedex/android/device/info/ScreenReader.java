package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

public final class ScreenReader implements RawResult {
    private final Context context;

    public static ScreenReader read(Context context) {
        return new ScreenReader(context);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getDisplayInfo(this.context);
    }

    private ScreenReader(Context context) {
        this.context = context;
    }
}
