/*
 * Supplies the SIM operator name to DeviceInfoCollector through ValueProvider by delegating to
 * TelephonyManager.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class SimOperatorNameReader implements DeviceInfoCollector.ValueProvider {
    private TelephonyManager telephonyManager;

    public SimOperatorNameReader(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        // Returned as Object to fit the shared ValueProvider signature, and read fresh on each
        // call.
        return telephonyManager.getSimOperatorName();
    }
}
