package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.zenbedex.android.device.info.task.RawResult;

public final class ChannelInfo implements RawResult {
    private final Context context;
    private final ConnectivityManager connectivityManager;

    public static ChannelInfo read(Context context, ConnectivityManager connectivityManager) {
        return new ChannelInfo(context, connectivityManager);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getChannelInfo(this.context, this.connectivityManager);
    }

    private ChannelInfo(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }
}
