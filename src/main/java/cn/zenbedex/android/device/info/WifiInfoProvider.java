/*
 * Returns the WifiManager's current connection info each time invoke() runs, acting as an
 * InvokeHandler. A null manager makes invoke() throw NullPointerException.
 */
package cn.zenbedex.android.device.info;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class WifiInfoProvider implements InvokeHandler {
    private WifiManager wifiManager;

    public WifiInfoProvider(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public final Object invoke() {
        return this.wifiManager.getConnectionInfo();
    }
}
