/*
 * Reads the network operator name from the held TelephonyManager on demand; collectFallbackInfo
 * uses it for key 7 when no slot-0 SIM row exists.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class NetworkOperatorNameProvider implements DeviceInfoCollector.ValueProvider {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return telephonyManager.getNetworkOperatorName();
    }

    public NetworkOperatorNameProvider(TelephonyManager tm) {
        this.telephonyManager = tm;
    }
}
