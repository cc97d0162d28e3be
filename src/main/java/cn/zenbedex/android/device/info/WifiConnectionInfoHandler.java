/*
 * InvokeHandler that asks the wrapped WifiManager for its connection info on each invoke, so the
 * result reflects the moment of the call.
 */
package cn.zenbedex.android.device.info;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class WifiConnectionInfoHandler implements InvokeHandler {
  private WifiManager wifiManager;

  @Override
  public final Object invoke() {
    return this.wifiManager.getConnectionInfo();
  }

  public WifiConnectionInfoHandler(WifiManager wifiManager) {
    this.wifiManager = wifiManager;
  }
}
