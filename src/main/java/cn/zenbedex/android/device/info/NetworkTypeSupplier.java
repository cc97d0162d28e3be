package cn.zenbedex.android.device.info;

import android.telephony.TelephonyManager;

final class NetworkTypeSupplier implements DeviceInfoCollector.ValueSupplier {
    private TelephonyManager telephonyManager;

    public NetworkTypeSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object get() {
        return this.telephonyManager.getNetworkType();
    }
}
