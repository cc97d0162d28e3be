/*
 * Reads the current network type on demand for getCached, returning 0, TelephonyManager's unknown
 * network type, when the call throws, so the result is never null and is always cached.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class NetworkTypeProvider implements DeviceInfoCollector.ValueProvider {
    public NetworkTypeProvider(TelephonyManager tm) {
        this.telephonyManager = tm;
    }

    private TelephonyManager telephonyManager;

    private Integer getNetworkType() {
        int networkType = 0;
        try {
            networkType = telephonyManager.getNetworkType();
        } catch (Throwable th) {

        }
        return Integer.valueOf(networkType);
    }

    @Override
    public final Object get() {
        return getNetworkType();
    }
}
