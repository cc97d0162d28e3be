package cn.zenbedex.android.device.info;

import android.telephony.TelephonyManager;

final class PhoneCountHandler implements DeviceInfoCollector.ValueSupplier {
    private TelephonyManager telephonyManager;

    public PhoneCountHandler(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object get() {
        return this.telephonyManager.getPhoneCount();
    }
}
