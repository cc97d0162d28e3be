/*
 * Supplies the phone slot count reported by the stored TelephonyManager, boxed as an Integer;
 * exceptions from the call are not caught here.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class PhoneCountReader implements DeviceInfoCollector.ValueProvider {

    private TelephonyManager telephonyManager;

    public PhoneCountReader(TelephonyManager manager) {
        this.telephonyManager = manager;
    }

    @Override
    public final Object get() {
        return telephonyManager.getPhoneCount();
    }
}
