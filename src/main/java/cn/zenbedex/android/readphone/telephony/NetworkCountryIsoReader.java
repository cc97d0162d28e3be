/*
 * Wraps TelephonyManager's network country ISO lookup as a DeviceInfoCollector.ValueProvider, so
 * it can be fetched through one generic call.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class NetworkCountryIsoReader implements DeviceInfoCollector.ValueProvider {
    private TelephonyManager telephonyManager;

    public NetworkCountryIsoReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        // Read anew on each get call, since nothing is cached here.
        return telephonyManager.getNetworkCountryIso();
    }
}
