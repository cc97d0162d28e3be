/*
 * Static helpers that hash a string to an uppercase hex MD5 digest and build a version string from
 * the app's package info.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.mmkv.MMKV;

import java.security.MessageDigest;

public abstract class AppUtils2 {
    public static MMKV mmkv;

    public static String md5(String content) {
        try {
            // getBytes uses the platform default charset, so the digest depends on that encoding.
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes());
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < digest.length; offset++) {
                int i = digest[offset];
                if (i < 0) {
                    // Bytes are signed, so -1 becomes 255 here. Values under 16 get a leading
                    // zero, so 10 is written 0a, and the result is 32 characters long.
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            return buf.toString().toUpperCase();
        } catch (Exception e) {
            // Any failure yields an empty string instead of throwing.
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        String appversion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                // The format is name&code, for example 1.2.0&120. Any failure leaves the empty
                // string.
                appversion = packageInfo.versionName + "&" + packageInfo.versionCode;
            }
        } catch (Throwable ignored) {
        }
        return appversion;
    }
}
