/*
 * InvokeHandler that returns the SSID of a WifiInfo captured at construction, reading it on each
 * invoke.
 */
package cn.zenbedex.android.device.info;

import android.net.wifi.WifiInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class WifiInfoHandler implements InvokeHandler {
  private WifiInfo wifiInfo;

  @Override
  public final Object invoke() {
    return this.wifiInfo.getSSID();
  }

  public WifiInfoHandler(WifiInfo wifiInfo) {
    this.wifiInfo = wifiInfo;
  }
}
