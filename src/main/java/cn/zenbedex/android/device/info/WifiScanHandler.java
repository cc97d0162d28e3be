package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info.task.RawResult;

final class WifiScanHandler implements RawResult {
    private final Context context;
    private final WifiManager wifiManager;

    public static WifiScanHandler create(Context context, WifiManager wifiManager) {
        return new WifiScanHandler(context, wifiManager);
    }

    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getWifiDetail(this.context, this.wifiManager);
    }

    private WifiScanHandler(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }
}
