/*
 * Reads the SIM operator name from the held TelephonyManager on demand; collectFallbackInfo calls
 * it only when the SIM state is ready.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class SimOperatorNameProvider implements DeviceInfoCollector.ValueProvider {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return telephonyManager.getSimOperatorName();
    }

    public SimOperatorNameProvider(TelephonyManager tm) {
        this.telephonyManager = tm;
    }
}
