package cn.zenbedex.android.device.info;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class DhcpInfoHandler implements InvokeHandler {
    private WifiManager wifiManager;

    public DhcpInfoHandler(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public final Object invoke() {
        return this.wifiManager.getDhcpInfo();
    }
}
