/*
 * Supplies the current network operator string from the TelephonyManager given at construction,
 * queried anew on each get with no caching or error handling.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class NetworkOperatorReader implements DeviceInfoCollector.ValueProvider {

    private TelephonyManager telephonyManager;

    public NetworkOperatorReader(TelephonyManager manager) {
        this.telephonyManager = manager;
    }

    @Override
    public final Object get() {
        return telephonyManager.getNetworkOperator();
    }
}
