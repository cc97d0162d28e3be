/*
 * Supplies the radio phone type from the stored TelephonyManager as a boxed int on each get;
 * exceptions from getPhoneType reach the caller.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class PhoneTypeCodeReader implements DeviceInfoCollector.ValueProvider {

    private TelephonyManager telephonyManager;

    public PhoneTypeCodeReader(TelephonyManager manager) {
        this.telephonyManager = manager;
    }

    @Override
    public final Object get() {
        return telephonyManager.getPhoneType();
    }
}
