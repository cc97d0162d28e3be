/*
 * Decides whether the device is an emulator by testing a chain of signals in turn and returning
 * true on the first match. The signals are the supplied identifier, the build brand, the build
 * model and the running-app text obtained from PackageHelper. Each comparison string is decoded by
 * decodeString at the moment it is used.
 */
package cn.zenbedex.android.config2;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public final class EmulatorDetector2 {
    // decoded once at class load, the results are not kept
    static {
        decodeString("", 82);
        decodeString("", 52);
        decodeString("", 49);
        decodeString("", 3);
        decodeString("", 31);
    }

    public static boolean isEmulator(final Context context, final String udid) {
        // A null context returns false at once, while an empty or null udid skips only the
        // identifier check.
        if(context == null){
            return false;
        }
        
        if(!TextUtils.isEmpty(udid) && (udid.contains(decodeString("", 80)) || udid.contains(decodeString("", 98)))){
            return true;
        }
        
        String brand = android.os.Build.BRAND;
        // A brand longer than 30 characters is cut to its first 30 before the equality test, so a
        // 40-character brand is judged only by its leading 30.
        if(brand != null && brand.length() > 30){
            brand = brand.substring(0, 30);
        }
        
        if(decodeString("", 109).equals(brand)){
            return true;
        }
        
        if(decodeString("", 41).equals(android.os.Build.MODEL)){
            return true;
        }
        
        ActivityManager am = (ActivityManager)context.getSystemService(decodeString("", 92));
        final String str = PackageHelper.getRunningAppInfo(context, am);
        // Only a non-empty result decides the answer; an empty one falls through to false.
        if(!TextUtils.isEmpty(str)){
            return (str.contains(decodeString("", 101)));
        }
        return false;
    }
    
    /**解码**/
    private static String decodeString(String str, int k0) {
        int n = 0;
        String ret = "";
        try {
            n = str.length()/2;
            char[] c = str.toCharArray();
            byte[] b = new byte[n];
            // This uses the same chained XOR steps, but the first byte is mixed with its own fixed
            // character and the running key comes from k0 XOR 0x09.
            byte c20 = (byte)'n';
            byte c1 = (byte)((k0 ^ 0x09) & 0xff);
            
            for(int i = 0; i < n; i++){
                int k = i << 1;
                int t = ((byte)"".indexOf(c[k])) << 4;
                t = t | ((byte)"".indexOf(c[k+1]));
                b[i] = (byte)t;
            }
            b[0] = (byte)(b[0]^c20);
            
            for(int j = 1; j < n; j++){
                b[j] = (byte)(b[j-1]^b[j]^c1);
            }
            ret = new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
