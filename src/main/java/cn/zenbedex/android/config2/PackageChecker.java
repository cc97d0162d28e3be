package cn.zenbedex.android.config2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PackageChecker {

  static {
    decodeString("", 126);
    decodeString("", 23);
  }

  private static String decodeString(String data, int salt) {
        try {
            byte KEY = (byte) (salt ^ 0x72);
            int len = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i
                    << 1) + 1]));
            }

            // XOR 解密
            bytes[0] = (byte) (bytes[0] ^ 0x73);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ KEY);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

  public static boolean isRootIndicated(PackageManager packageManager, String str) {
    if (PackageHelper.getPackageInfo(packageManager,
        decodeString("", 60)) != null || !TextUtils.isEmpty(
        str) && str.contains(decodeString("", 20))) {
      return true;
    }

    return false;
  }
}
