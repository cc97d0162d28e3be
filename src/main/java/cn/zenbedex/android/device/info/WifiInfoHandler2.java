package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info.task.RawResult;

final class WifiInfoHandler2 implements RawResult {
    private final Context context;
    private final WifiManager wifiManager;

    public static WifiInfoHandler2 create(Context context, WifiManager wifiManager) {
        return new WifiInfoHandler2(context, wifiManager);
    }

    @Override
    public final Object compute() throws Throwable {
        return DeviceInfoCollector2.getWifiInfo(this.context, this.wifiManager);
    }

    private WifiInfoHandler2(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }
}
