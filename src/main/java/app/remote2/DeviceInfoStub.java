/*
 * Base for the receiving side of DeviceInfoService on Binder. Its static initializer sets
 * resultCode to 0 and runs decodeString once, when the class is first loaded. decodeString uses
 * the same pair-to-byte scheme as the proxy's, with 110 as the first-byte mask and i ^ 119 as the
 * chain key.
 */
package app.remote2;

import android.os.Binder;

import app.remote.device.DeviceInfoService;

public abstract class DeviceInfoStub extends Binder implements DeviceInfoService {
   public static final int resultCode;

   static {
      resultCode = 0;
      decodeString("", 75);
   }

   public static String decodeString(String str, int i) {
      String str2 = "";
      try {
         int length = str.length() / 2;
         char[] charArray = str.toCharArray();
         byte[] bytes = new byte[length];
         for (int i2 = 0; i2 < length; i2++) {
            bytes[i2] = (byte) ((str2.indexOf(charArray[i2 * 2]) << 4) | str2.indexOf(charArray[(i2 * 2) + 1]));
         }
         byte b = (byte) (i ^ 119);
         byte b2 = (byte) (110 ^ bytes[0]);
         bytes[0] = b2;
         for (int i3 = 1; i3 < length; i3++) {
            byte b3 = (byte) (b2 ^ bytes[i3] ^ b);
            bytes[i3] = b3;
            b2 = b3;
         }
         return new String(bytes, str2);
      } catch (Exception e) {
         e.printStackTrace();
         return str2;
      }
   }
}
