/*
 * Wraps one TelephonyManager as a value provider whose get reads the network operator string live
 * on every call; exceptions propagate to the caller.
 */
package cn.zenbedex.android.readphone.telephony;

import android.telephony.TelephonyManager;

final class NetworkOperatorNameReader2 implements DeviceInfoCollector.ValueProvider {

    private TelephonyManager telephonyManager;

    public NetworkOperatorNameReader2(TelephonyManager manager) {
        this.telephonyManager = manager;
    }

    @Override
    public final Object get() {
        return telephonyManager.getNetworkOperator();
    }
}
