package cn.zenbedex.android.config2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import compat.AgreementNavigator;

public final class NetworkTypeUtil {

  public static int getNetworkType(Context context) {
    if (context == null) {
      return 0;
    } else {
      ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
          decodeString("", 99));
      if (manager == null) {
        return 0;
      }
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          Network network = manager.getActiveNetwork();
          NetworkCapabilities capabilities;
          if (network != null && (capabilities = manager.getNetworkCapabilities(network)) != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
              return 2;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
              return 1;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
              return 3;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
              return 4;
            } else {
              AgreementNavigator.reportUnknown(capabilities);
              return 0;
            }
          } else {
            return 0;
          }
        } else {
          NetworkInfo network = manager.getActiveNetworkInfo();
          return network != null ? (network.getType() == ConnectivityManager.TYPE_WIFI ? 1 :
              (network.getType() == ConnectivityManager.TYPE_MOBILE ? 2 :
                  (network.getType() == ConnectivityManager.TYPE_ETHERNET ? 3 :
                      (network.getType() == ConnectivityManager.TYPE_VPN ? 4 : 0)))) : 0;
        }
      } catch (Throwable e) {
        // treated as no network
      }
      return 0;
    }
  }

  /**
   * 判读网络是否存在
   */
  public static boolean isNetworkConnected(Context context) {
    return getNetworkType(context) != 0;
  }

  private static String decodeString(String data, int salt) {
        try {
            byte KEY = 0x7d;
            int len = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i
                    << 1) + 1]));
            }

            // XOR 解密
            bytes[0] = (byte) (bytes[0] ^ 0x01);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ KEY);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
