package cn.zenbedex.android.device.info;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.device.info.task.RawResult;

final class ActivityManagerSupplier implements RawResult {
    private final Context context;
    private final ActivityManager activityManager;

    public static ActivityManagerSupplier create(Context context, ActivityManager activityManager) {
        return new ActivityManagerSupplier(context, activityManager);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getMemoryInfo(this.context, this.activityManager);
    }

    private ActivityManagerSupplier(Context context, ActivityManager activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }
}
