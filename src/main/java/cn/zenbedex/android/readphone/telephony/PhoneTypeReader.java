/*
 * Returns the phone type int reported by the TelephonyManager kept from construction, read fresh
 * per call without catching exceptions.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class PhoneTypeReader implements DeviceInfoCollector.ValueProvider {

    private TelephonyManager telephonyManager;

    public PhoneTypeReader(TelephonyManager manager) {
        this.telephonyManager = manager;
    }

    @Override
    public final Object get() {
        return telephonyManager.getPhoneType();
    }
}
