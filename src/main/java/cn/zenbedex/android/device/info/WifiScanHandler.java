package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiScanHandler implements InfoReader.RawResult {
    private final Context context;
    private final WifiManager wifiManager;

    public static WifiScanHandler create(Context context, WifiManager wifiManager) {
        return new WifiScanHandler(context, wifiManager);
    }

    @Override
    public final Object get() {
        return DeviceInfoCollector2.getWifiDetail(this.context, this.wifiManager);
    }

    private WifiScanHandler(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }
}
