package cn.zenbedex.android.config2;

import android.os.Build;

public final class EmulatorDetector {

  static {
    decodeString("", 115);
  }

  private static String decodeString(String data, int salt) {
        try {
            byte KEY = (byte) (salt ^ 0x59);
            int len = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i
                    << 1) + 1]));
            }

            // XOR 解密
            bytes[0] = (byte) (bytes[0] ^ 0x79);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ KEY);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

  public static boolean isEmulator() {
    String product = Build.PRODUCT;
    String device = Build.DEVICE;
    return decodeString("",
        116).equals(product) || decodeString("",
        77).equals(device);
  }
}
