/*
 * Bundles a Context with ConnectivityManager and WifiManager handles so that
 * DeviceInfoCollector2.getNetworkInfo can run later through compute with all three. The caller
 * supplies the managers, and this class only stores and forwards them, so a null given to create
 * reaches the collector unchanged.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info.task.RawResult;

final class NetworkInfoSupplier implements RawResult {
  private Context context;
  private WifiManager wifiManager;
  private ConnectivityManager connectivityManager;

  public static NetworkInfoSupplier create(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
    return new NetworkInfoSupplier(context, connectivityManager, wifiManager);
  }

  @Override
  public final Object compute() {
    return DeviceInfoCollector2.getNetworkInfo(this.context, this.connectivityManager, this.wifiManager);
  }

  private NetworkInfoSupplier(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
    this.context = context;
    this.connectivityManager = connectivityManager;
    this.wifiManager = wifiManager;
  }
}
