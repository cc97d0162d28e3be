package cn.zenbedex.android.cache.state;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Debug;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ApiEntry {
    private int id;
    private String className;
    private String methodName;
    private Class[] paramTypes;
    private Map<String, Set<Integer>> indexesByKey = new HashMap();

    private static List<ApiEntry> entries = new ArrayList();


    
        public ApiEntry() {
    }

    public final void addIndex(String key, int index) {
        Set<Integer> indexes;
        if (this.indexesByKey.containsKey(key)) {
            indexes = (Set)this.indexesByKey.get(key);
            if (indexes != null) {
                indexes.add(index);
            }
        } else {
            indexes = new HashSet();
            indexes.add(index);
            this.indexesByKey.put(key, indexes);
        }

    }

    public final void clear() {
        this.indexesByKey.clear();
    }

    @Override
    public final String toString() {
        JSONObject object = new JSONObject(this.indexesByKey);
        return object.toString();
    }

    // Returns the id of the first entry whose class, method and parameter type names all occur in the given text, or -1.
    public static int findId(String methodName) {
        for (ApiEntry entry : entries) {
            if (methodName.contains(entry.className) && methodName.contains(entry.methodName)) {
                StringBuilder sbf = new StringBuilder();
                for (Class paramType : entry.paramTypes) {
                    if (sbf.length() > 0) {
                        sbf.append(decode("", 115));
                    }

                    sbf.append(paramType.getName());
                }

                if (methodName.contains(sbf.toString())) {
                    return entry.id;
                }
            }
        }
        return -1;
    }

    private ApiEntry(int id, String className, String methodName, Class... paramTypes) {
        this.id = id;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    static {

        entries.add(new ApiEntry(0, Settings.System.class.getName(), decode("", 2), ContentResolver.class, String.class));
        entries.add(new ApiEntry(1, SharedPreferences.Editor.class.getName(), decode("", 96), String.class, String.class));

        entries.add(new ApiEntry(3, TelephonyManager.class.getName(), decode("", 10)));
        entries.add(new ApiEntry(4, TelephonyManager.class.getName(), decode("", 100)));
        entries.add(new ApiEntry(5, TelephonyManager.class.getName(), decode("", 36)));
        entries.add(new ApiEntry(6, TelephonyManager.class.getName(), decode("", 112)));
        entries.add(new ApiEntry(7, TelephonyManager.class.getName(), decode("", 84)));
        entries.add(new ApiEntry(8, TelephonyManager.class.getName(), decode("", 56)));
        entries.add(new ApiEntry(9, TelephonyManager.class.getName(), decode("", 125)));
        entries.add(new ApiEntry(10, TelephonyManager.class.getName(), decode("", 45)));
        entries.add(new ApiEntry(11, TelephonyManager.class.getName(), decode("", 83)));
        entries.add(new ApiEntry(12, TelephonyManager.class.getName(), decode("", 107)));
        entries.add(new ApiEntry(13, TelephonyManager.class.getName(), decode("", 1)));
        entries.add(new ApiEntry(14, TelephonyManager.class.getName(), decode("", 17)));

        entries.add(new ApiEntry(15, WifiInfo.class.getName(), decode("", 27)));
        entries.add(new ApiEntry(16, WifiInfo.class.getName(), decode("", 8)));
        entries.add(new ApiEntry(17, WifiInfo.class.getName(), decode("", 67)));
        entries.add(new ApiEntry(18, WifiInfo.class.getName(), decode("", 90)));

        entries.add(new ApiEntry(19, WifiManager.class.getName(), decode("", 26)));
        entries.add(new ApiEntry(20, WifiManager.class.getName(), decode("", 119)));
        entries.add(new ApiEntry(21, WifiManager.class.getName(), decode("", 34)));

        entries.add(new ApiEntry(22, NetworkInterface.class.getName(), decode("", 23)));

        entries.add(new ApiEntry(23, Proxy.class.getName(), decode("", 11), Context.class));
        entries.add(new ApiEntry(24, Proxy.class.getName(), decode("", 53), Context.class));
        entries.add(new ApiEntry(25, System.class.getName(), decode("", 84), String.class));

        entries.add(new ApiEntry(26, PackageManager.class.getName(), decode("", 12), String.class));
        entries.add(new ApiEntry(27, PackageManager.class.getName(), decode("", 95), String.class, int.class));
        entries.add(new ApiEntry(28, PackageManager.class.getName(), decode("", 73), int.class));

        entries.add(new ApiEntry(29, File.class.getName(), decode("", 13)));

        entries.add(new ApiEntry(30, ActivityManager.class.getName(), decode("", 34), int.class));
        entries.add(new ApiEntry(31, ComponentName.class.getName(), decode("", 107)));
        entries.add(new ApiEntry(32, Modifier.class.getName(), decode("", 62), int.class));
        entries.add(new ApiEntry(33, Debug.class.getName(), decode("", 112)));
        entries.add(new ApiEntry(34, android.os.Process.class.getName(), decode("", 38)));

        entries.add(new ApiEntry(35, TimeZone.class.getName(), decode("", 53)));
        entries.add(new ApiEntry(36, TimeZone.class.getName(), decode("", 52)));
        entries.add(new ApiEntry(37, Locale.class.getName(), decode("", 12)));

        entries.add(new ApiEntry(38, Intent.class.getName(), decode("", 77), String.class));
        if (android.os.Build.VERSION.SDK_INT < 28) {
            entries.add(new ApiEntry(39, Intent.class.getName(), decode("", 54), String.class));
            entries.add(new ApiEntry(2, decode("", 113), decode("", 56), String.class, String.class));
        }
        if (android.os.Build.VERSION.SDK_INT < 28) {
            entries.add(new ApiEntry(63, decode("", 123), decode("", 106),  String.class));
        }


        entries.add(new ApiEntry(40, Intent.class.getName(), decode("", 100), String.class, boolean.class));
        entries.add(new ApiEntry(41, Intent.class.getName(), decode("", 52), String.class, byte.class));
        entries.add(new ApiEntry(42, Intent.class.getName(), decode("", 8), String.class, short.class));
        entries.add(new ApiEntry(43, Intent.class.getName(), decode("", 72), String.class, char.class));
        entries.add(new ApiEntry(44, Intent.class.getName(), decode("", 9), String.class, Integer.TYPE));
        entries.add(new ApiEntry(45, Intent.class.getName(), decode("", 63), String.class, long.class));
        entries.add(new ApiEntry(46, Intent.class.getName(), decode("", 54), String.class, float.class));
        entries.add(new ApiEntry(47, Intent.class.getName(), decode("", 25), String.class, double.class));
        entries.add(new ApiEntry(48, Intent.class.getName(), decode("", 124), String.class));

        entries.add(new ApiEntry(49, Display.class.getName(), decode("", 36)));
        entries.add(new ApiEntry(50, Display.class.getName(), decode("", 26)));
        entries.add(new ApiEntry(51, BluetoothAdapter.class.getName(), decode("", 93)));

        entries.add(new ApiEntry(52, Settings.Secure.class.getName(), decode("", 32), ContentResolver.class, String.class));
        entries.add(new ApiEntry(53, ActivityManager.class.getName(), decode("", 12), ActivityManager.MemoryInfo.class));

        entries.add(new ApiEntry(54, StatFs.class.getName(), decode("", 125)));
        entries.add(new ApiEntry(55, StatFs.class.getName(), decode("", 84)));
        entries.add(new ApiEntry(56, StatFs.class.getName(), decode("", 63)));
        entries.add(new ApiEntry(57, StatFs.class.getName(), decode("", 113)));
        entries.add(new ApiEntry(58, StatFs.class.getName(), decode("", 14)));
        entries.add(new ApiEntry(59, StatFs.class.getName(), decode("", 26)));

        entries.add(new ApiEntry(60, Location.class.getName(), decode("", 40)));
        entries.add(new ApiEntry(61, Location.class.getName(), decode("", 94)));

        entries.add(new ApiEntry(62, InetAddress.class.getName(), decode("", 106)));

        entries.add(new ApiEntry(64, LocationManager.class.getName(), decode("", 21), String.class));

        entries.add(new ApiEntry(65,  Camera.class.getName(), decode("", 126), SurfaceTexture.class));
        entries.add(new ApiEntry(66,  Camera.class.getName(), decode("", 84), Camera.PreviewCallback.class));
        entries.add(new ApiEntry(67,  Camera.class.getName(), decode("", 47), byte[].class));
        entries.add(new ApiEntry(68, Camera.class.getName(), decode("", 0), Camera.PreviewCallback.class));
        entries.add(new ApiEntry(69, Camera.class.getName(), decode("", 83), Camera.PreviewCallback.class));
        entries.add(new ApiEntry(70, Camera.class.getName(), decode("", 126), Camera.ShutterCallback.class));
        entries.add(new ApiEntry(71, Camera.class.getName(), decode("", 25)));
        entries.add(new ApiEntry(72, Camera.class.getName(), decode("", 97), SurfaceHolder.class));

        entries.add(new ApiEntry(73, CameraManager.class.getName(), decode("", 3), String.class, CameraDevice.StateCallback.class, Handler.class));
        entries.add(new ApiEntry(74, CameraManager.class.getName(), decode("", 111), String.class, Executor.class, CameraDevice.StateCallback.class));

        entries.add(new ApiEntry(75, CaptureRequest.Builder.class.getName(), decode("", 69), Surface.class));
        entries.add(new ApiEntry(76, CaptureRequest.Builder.class.getName(), decode("", 23)));
    }

    // Decodes an obfuscated hex string literal; returns "" on failure.
    private static String decode(String input, int len) {
        String encoded = input;
        String result = "";

        try {
            int inputLen = encoded.length() / 2;
            char[] inputCs = encoded.toCharArray();
            byte[] data = new byte[inputLen];
            int bt = 0;

            for(; bt < data.length; ++bt) {
                data[bt] = (byte)("".indexOf(inputCs[bt << 1]) << 4 | "".indexOf(inputCs[(bt << 1) + 1]));
            }

            byte s = (byte)(len ^ 82);
            byte temp = (byte) (48 ^ data[0]);
            data[0] = temp;
            byte[] source = data;
            int count = data.length;

            for(int index = 1; index < count; ++index) {
                byte item1 = source[index];
                temp ^= item1;
                temp ^= s;
                data[index] = temp;
            }

            result = new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
