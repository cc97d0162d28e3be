package cn.zenbedex.android.config2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.device.info2.PackageInfoCollector;
import cn.zenbedex.android.device.info2.handler.HandlerRegistry;

/**
 * Package and process queries, delegated to a collector looked up in the registry.
 */
public final class PackageHelper {

    public static PackageInfo getPackageInfo(PackageManager pm, String packageName) {
        if (!Config.sensorEnabled) {
            return null;
        }
        try {
            String mgrKey = decodeString("", 31);
            PackageInfoCollector mgr = (PackageInfoCollector) HandlerRegistry.getHandler(mgrKey);
            return mgr != null ? mgr.getPackageInfo(pm, packageName) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName() {
        if (!Config.sensorEnabled) return "";
        String mgrKey = decodeString("", 56);
        PackageInfoCollector mgr = (PackageInfoCollector) HandlerRegistry.getHandler(mgrKey);
        String name = mgr != null ? mgr.getAppName() : null;
        return name != null ? name : "";
    }

    public static String getAndroidId(Context ctx) {
        if (!Config.sensorEnabled) return "";
        String mgrKey = decodeString("", 39);
        PackageInfoCollector mgr = (PackageInfoCollector) HandlerRegistry.getHandler(mgrKey);
        String name = mgr != null ? mgr.getPackageName(ctx) : null;
        return name != null ? name : "";
    }

    public static String getRunningAppInfo(Context ctx, ActivityManager am) {
        if (!Config.sensorEnabled || !Config.batteryEnabled) {
            return "";
        }
        String mgrKey = decodeString("", 120);
        PackageInfoCollector mgr = (PackageInfoCollector) HandlerRegistry.getHandler(mgrKey);
        String proc = mgr != null ? mgr.getRunningProcess(ctx, am) : null;
        return proc != null ? proc : "";
    }

    /**
     * Hex string decoder where each byte is chained with the previous one and an int xor-mask.
     */
    private static String decodeString(String hexStr, int key) {
        try {
            String alphabet = "";
            int len = hexStr.length() / 2;
            char[] arr = hexStr.toCharArray();
            byte[] ba = new byte[len];
            for (int k = 0; k < len; k++) {
                int i = k << 1;
                ba[k] = (byte) ((alphabet.indexOf(arr[i]) << 4) | alphabet.indexOf(arr[i + 1]));
            }
            byte maskByte = (byte) (key ^ 0x28);
            byte prev = (byte) (ba[0] ^ 0x45);
            ba[0] = prev;
            for (int k = 1; k < len; k++) {
                prev = (byte) (prev ^ ba[k] ^ maskByte);
                ba[k] = prev;
            }
            return new String(ba, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
