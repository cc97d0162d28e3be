/*
 * Supplies the current mobile network type from the stored TelephonyManager. Any Throwable, such
 * as a SecurityException when phone-state access is denied, becomes 0, the platform's unknown
 * network type.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class NetworkTypeReader implements DeviceInfoCollector.ValueProvider {

    private TelephonyManager telephonyManager;

    public NetworkTypeReader(TelephonyManager manager) {
        this.telephonyManager = manager;
    }

    @Override
    public final Object get() {
        try {
            return telephonyManager.getNetworkType();
        } catch (Throwable throwable) {
            return 0;
        }
    }
}
