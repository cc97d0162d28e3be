/*
 * Returns the telephony manager's current network operator name each time get() is called. A null
 * manager makes get() throw NullPointerException.
 */
package cn.zenbedex.android.device.info;

import android.telephony.TelephonyManager;

final class OperatorProvider implements DeviceInfoCollector.ValueSupplier {
    private TelephonyManager telephonyManager;

    public OperatorProvider(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final Object get() {
        return telephonyManager.getNetworkOperatorName();
    }
}
