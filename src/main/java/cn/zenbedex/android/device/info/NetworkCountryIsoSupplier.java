package cn.zenbedex.android.device.info;

import android.telephony.TelephonyManager;

final class NetworkCountryIsoSupplier  implements DeviceInfoCollector.ValueSupplier {
    private TelephonyManager telephonyManager;

    @Override
    public final Object get() {
        return this.telephonyManager.getNetworkCountryIso();
    }

    public NetworkCountryIsoSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }
}
