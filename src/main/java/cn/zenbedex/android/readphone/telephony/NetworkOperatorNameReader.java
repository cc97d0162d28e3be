/*
 * Supplies the network operator name to DeviceInfoCollector through the ValueProvider interface,
 * reading it from TelephonyManager.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class NetworkOperatorNameReader implements DeviceInfoCollector.ValueProvider {
    private TelephonyManager telephonyManager;

    public NetworkOperatorNameReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        // Queried on every call rather than stored at construction.
        return telephonyManager.getNetworkOperatorName();
    }
}
