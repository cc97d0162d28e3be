package cn.zenbedex.android.device.info2.handler;

import android.text.TextUtils;

import cn.zenbedex.android.device.info2.NetworkInfoCollector;
import cn.zenbedex.android.device.info2.PackageInfoCollector;
import cn.zenbedex.android.device.info2.Refreshable;
import cn.zenbedex.android.device.info2.SensorInfo;
import cn.zenbedex.android.device.info2.StatsReporter;
import cn.zenbedex.android.device.info2.TelephonyInfo;
import cn.zenbedex.android.device.info2.WifiPropertyReader;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HandlerRegistry {
    private static final Map handlers;

    static {
        decryptString("", 24);
        handlers = new HashMap();
        LinkedHashMap pkg = new LinkedHashMap(9);
        pkg.put(decryptString("", 47), PackageInfoCollector.class);
        pkg.put(decryptString("", 66), TelephonyInfo.class);
        pkg.put(decryptString("", 111), StatsReporter.class);
        pkg.put(decryptString("", 55), NetworkInfoCollector.class);
        pkg.put(decryptString("", 107), WifiPropertyReader.class);
        pkg.put(decryptString("", 117), SensorInfo.class);

        // Register a handler only for classes that can be loaded at runtime
        for (Map.Entry pkgName : (Set<Map.Entry>) pkg.entrySet()) {
            try {
                Class clazz = Class.forName((String) pkgName.getKey());
                Class cls = (Class) pkgName.getValue();
                String key;
                InvokeHandler handler;
                if (PackageInfoCollector.class.equals(cls)) {
                    key = decryptString("", 67);
                    handler = new ReflectiveHandler4(clazz);
                } else if (TelephonyInfo.class.equals(cls)) {
                    key = decryptString("", 58);
                    handler = new ReflectiveHandler6(clazz);
                } else if (StatsReporter.class.equals(cls)) {
                    key = decryptString("", 46);
                    handler = new ReflectiveHandler2(clazz);
                } else if (NetworkInfoCollector.class.equals(cls)) {
                    key = decryptString("", 104);
                    handler = new ReflectiveHandler5(clazz);
                } else if (WifiPropertyReader.class.equals(cls)) {
                    key = decryptString("", 99);
                    handler = new ReflectiveHandler3(clazz);
                } else {
                    if (!SensorInfo.class.equals(cls)) {
                        continue;
                    }
                    key = decryptString("", 68);
                    handler = new ReflectiveHandler1(clazz);
                }
                getOrCreate(key, handler);
            } catch (Exception e) {
            }
        }
    }

    public static Refreshable getHandler(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        return (Refreshable) handlers.get(className);
    }

    private static Refreshable getOrCreate(String key, InvokeHandler create) {
        Refreshable refreshableHandler = (Refreshable) handlers.get(key);
        if (refreshableHandler == null) {
            refreshableHandler = (Refreshable) create.invoke();
            if (refreshableHandler != null) {
                handlers.put(key, refreshableHandler);
            }
        }
        return refreshableHandler;
    }

    // Decodes a hex string and undoes its chained XOR obfuscation
    private static String decryptString(String input, int keySeed) {
        String ret = "";
        try {
            byte key = (byte) (1 ^ keySeed);
            String string = "";
            int len = input.length() / 2;
            char[] hex = input.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {

                int chars = i << 1;

                bytes[i] = (byte) ((string.indexOf(hex[chars]) << 4) | string.indexOf(hex[chars + 1]));
            }
            int temp = bytes[0] ^ 28;
            bytes[0] = (byte) temp;
            for (int j = 1; j < len; j++) {
                temp ^= bytes[j] ^ key;
                bytes[j] = (byte) temp;
            }
            ret = new String(bytes, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static List getAllHandlers() {
        List refreshables = null;

        Set entries = handlers.entrySet();
        for (Object entry : entries) {

            Refreshable refreshable = (Refreshable) ((Map.Entry) entry).getValue();
            if (refreshables == null)
                refreshables = new ArrayList();

            refreshables.add(refreshable);
        }


        return refreshables;

    }
}
