package cn.zenbedex.android.device.info;

import android.telephony.TelephonyManager;

final class NetworkOperatorSupplier  implements DeviceInfoCollector.ValueSupplier {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return this.telephonyManager.getNetworkOperator();
    }

    public NetworkOperatorSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }
}
