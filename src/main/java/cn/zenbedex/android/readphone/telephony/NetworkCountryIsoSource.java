/*
 * Exposes the network country ISO through DeviceInfoCollector.ValueProvider by delegating straight
 * to the injected TelephonyManager.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class NetworkCountryIsoSource implements DeviceInfoCollector.ValueProvider {
    private TelephonyManager telephonyManager;

    public NetworkCountryIsoSource(TelephonyManager telephonyManager) {
        // There is no null check, so a null manager only fails once get runs.
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        return telephonyManager.getNetworkCountryIso();
    }
}
