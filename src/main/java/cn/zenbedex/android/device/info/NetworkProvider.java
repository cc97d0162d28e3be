/*
 * Holds four platform handles and defers building the connection summary until compute() is
 * called. At that point all four handles are passed to DeviceInfoCollector2.getConnectionSummary
 * in the order create() received them. It implements the task package's RawResult, whose method is
 * compute(), not the source package's get().
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.device.info.task.RawResult;

final class NetworkProvider implements RawResult {
    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    public static NetworkProvider create(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        return new NetworkProvider(context, wifiManager, connectivityManager, telephonyManager);
    }

    /**
     * This object keeps no result, so every call goes back to getConnectionSummary with the same
     * four handles.
     */
    @Override
    public final Object compute() {
        return DeviceInfoCollector2.getConnectionSummary(this.context, this.wifiManager, this.connectivityManager, this.telephonyManager);
    }

    private NetworkProvider(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
    }
}
