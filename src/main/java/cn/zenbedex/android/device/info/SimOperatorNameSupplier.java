package cn.zenbedex.android.device.info;

import android.telephony.TelephonyManager;

final class SimOperatorNameSupplier implements DeviceInfoCollector.ValueSupplier {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return this.telephonyManager.getSimOperatorName();
    }

    public SimOperatorNameSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }
}
