package cn.zenbedex.android.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.zenbedex.android.device.info2.PackageInfoCollector;
import cn.zenbedex.android.device.info2.handler.HandlerRegistry;
import cn.zenbedex.android.config2.ConfigResolver;
import cn.zenbedex.android.config2.ProcFileUtils;
import cn.zenbedex.android.config2.PermissionUtils2;
import cn.zenbedex.android.shell.common.HelperJNI;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class EnvironmentChecker {
    private final static Map cache = new HashMap();

    public static int getPackageFlags(Context context) {
        decodeString("", 40);
        decodeString("", 29);
        PackageManager packageManager = context.getPackageManager();
        int flags = 0;
        try {
            PackageInfoCollector pc = (PackageInfoCollector) HandlerRegistry.getHandler(decodeString("", 42));
            if (pc != null) {
                PackageInfo mPackageInfo = pc.getPackageInfo(packageManager, decodeString("", 29));
                if (mPackageInfo != null) {
                    if (decodeString("", 58).equals(mPackageInfo.packageName)) {
                        flags = flags | 1;
                    }
                }
                mPackageInfo = pc.getPackageInfo(packageManager, decodeString("", 54));
                if (mPackageInfo != null) {
                    if (decodeString("", 28).equals(mPackageInfo.packageName)) {
                        flags = flags | 0x100;
                    }
                }
            }
        } catch (Throwable localThrowable) {
        }
        return flags;
    }

    public static int getStackFlags() {
        final int FLAG_STACK_CLASS_METHOD = 2;
        final int FLAG_STACK_SAME_NAME = 4;
        final int FLAG_STACK_CLASS_TWICE = 512;
        final int FLAG_STACK_OTHER_METHOD = 1024;
        int flags = 0;
        Exception ex = new Exception(decodeString("", 103));
        StackTraceElement[] stackElements = ex.getStackTrace();
        StackTraceElement trace;
        int classCount = 0;
        for (int i = 0, len = stackElements.length; i < len; i++) {
            trace = stackElements[i];
            if (decodeString("", 34).equals(trace.getClassName()) && decodeString("", 112).equals(trace.getMethodName())) {
                flags = flags | FLAG_STACK_CLASS_METHOD;
            }
            if (decodeString("", 76).equals(trace.getClassName()) && decodeString("", 76).equals(trace.getMethodName())) {
                flags = flags | FLAG_STACK_SAME_NAME;
            }
            if (decodeString("", 3).equals(trace.getClassName())) {
                classCount++;
                if (classCount == 2) {
                    flags = flags | FLAG_STACK_CLASS_TWICE;
                }
            }
            if (decodeString("", 82).equals(trace.getClassName())
                    && decodeString("", 51).equals(trace.getMethodName())) {
                flags = flags | FLAG_STACK_OTHER_METHOD;
            }
        }
        return flags;
    }

    public static int checkSystemLoader() {
        String matchString = decodeString("", 44);
        int ret = 0;
        ClassLoader curClassLoader = ClassLoader.getSystemClassLoader();

        boolean result = dexLoaderMatches(curClassLoader, matchString) == 1;
        if (result) {
            ret = 1;
        } else {
            ClassLoader parentClassLoader = curClassLoader.getParent();
            if (dexLoaderMatches(parentClassLoader, matchString) == 1) {
                ret = 1;
            }
        }
        return ret;
    }

    // Returns 1 when the first dex entry of the loader's path list has a name containing matchString.
    private static int dexLoaderMatches(ClassLoader classLoader, String matchString) {
        if (classLoader == null) {
            return 0;
        }
        if (classLoader instanceof dalvik.system.BaseDexClassLoader) {
            try {
                Class<?> holderClass = Class.forName(decodeString("", 78));
                Class<?> entryClass = Class.forName(decodeString("", 81));

                Method entryMethod = entryClass.getMethod(decodeString("", 79));

                Field entriesField = holderClass.getDeclaredField(decodeString("", 51));
                entriesField.setAccessible(true);

                Field loaderField = BaseDexClassLoader.class.getDeclaredField(decodeString("", 63));
                loaderField.setAccessible(true);

                Object holderObject = loaderField.get(classLoader);
                Object entriesObject = entriesField.get(holderObject);

                int len = Array.getLength(entriesObject);

                if (len > 0) {
                    Object entry = Array.get(entriesObject, 0);
                    String names = (String) entryMethod.invoke(entry);
                    if (names != null && names.contains(matchString)) {
                        return 1;
                    }
                }

            } catch (Throwable e) {
            }
        }
        return 0;
    }

    public static String getSignature(Context context) {
        String pkgName = context.getPackageName();

        try {
            PackageInfo mPackageInfo = (PackageInfo) ConfigResolver.resolveForKeysB(ConfigResolver.keysE[1], new PackageInfoHandler2(context, pkgName));
            Signature[] signatures = mPackageInfo.signatures;
            if (Build.VERSION.SDK_INT >= 28) {
                SigningInfo signingInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
                if (signingInfo != null) {
                    signatures = signingInfo.getApkContentsSigners();
                    if (signatures != null) {
                        String publicKeyBase64 = (String) HelperJNI.q999ggg99999qqggqqg9qg(73, new Object[]{});
                        if (!TextUtils.isEmpty(publicKeyBase64)) {
                            HelperJNI.q999ggg99999qqggqqg9qg(72, new Object[]{});
                        }
                    }
                }
            }
            String base64 = (String) HelperJNI.q999ggg99999qqggqqg9qg(73, new Object[]{});
            return base64;
        } catch (Throwable localThrowable) {
        }
        return "";
    }

    public static String getPackageVersion(Context context) {
        try {
            String pkgName = context.getPackageName();
            PackageInfo pkgInfo = (PackageInfo) ConfigResolver.resolveForKeysB(ConfigResolver.keysE[0], new PackageInfoHandler(context));
            return pkgName + decodeString("", 124) + pkgInfo.versionName;
        } catch (Exception e) {
        }
        return null;
    }

    public static int getHelperFlag() {
        Integer flag = (Integer) HelperJNI.q999ggg99999qqggqqg9qg(31, new Object[]{});
        return flag == null ? 0 : flag;
    }

    public static int getSuspiciousFlags() {
        int curFlags = 0;
        try {
            HashSet localHashSet = new HashSet();
            Iterator localObject = ProcFileUtils.readProcessMaps().iterator();
            if (localObject == null) {
                return 0;
            }
            decodeString("", 103);
            decodeString("", 49);
            decodeString("", 74);
            decodeString("", 11);
            decodeString("", 115);
            decodeString("", 60);
            decodeString("", 28);

            while (localObject.hasNext()) {
                String str = (String) localObject.next();
                if (!TextUtils.isEmpty(str)) {
                    if ((!str.endsWith(decodeString("", 42))) && (!str.endsWith(decodeString("", 15)))) {
                        continue;
                    }
                    int i = str.lastIndexOf(decodeString("", 33));
                    localHashSet.add(str.substring(i + 1));
                }
            }

            localObject = localHashSet.iterator();

            while (localObject.hasNext()) {
                String libName = (String) localObject.next();
                String lowerCaseLibName = libName.toLowerCase();
                if ((lowerCaseLibName.contains(decodeString("", 93)))
                        || (lowerCaseLibName.contains(decodeString("", 98)))) {
                    curFlags = curFlags | 8;
                }

                if (libName.contains(decodeString("", 39))) {
                    curFlags = curFlags | 0x800;
                }

                if (libName.contains(decodeString("", 120))) {
                    curFlags = curFlags | 0x20;
                }
            }

        } catch (Exception e) {
        }
        return curFlags;
    }

    public static String getFileList() {
        StringBuilder nameBuilder = new StringBuilder();

        File file = new File(decodeString("", 0));
        String suffix = decodeString("", 72);
        String[] childFiles = file.list();

        if (childFiles == null) {
            return nameBuilder.toString();
        }
        String fileName = null;
        int fileNameLen = 0;
        for (String childFile : childFiles) {
            fileName = childFile;
            if (fileName != null && fileName.endsWith(suffix)) {
                if (nameBuilder.length() > 0) {
                    nameBuilder.append(decodeString("", 79));
                }
                fileNameLen = fileName.length();
                nameBuilder.append(fileName.substring(0, fileNameLen - 4));
            }
        }

        return (String) HelperJNI.q999ggg99999qqggqqg9qg(74, new Object[]{});
    }

    public static boolean isClassLoaded() {
        try {
            Class.forName(decodeString("", 115));
            return true;
        } catch (Throwable e) {
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    ArrayList loaders = getInstancesOfClass(InMemoryDexClassLoader.class, true);
                    int i = 0;
                    while (i < loaders.size()) {
                        InMemoryDexClassLoader loader = (InMemoryDexClassLoader) loaders.get(i);
                        try {
                            Class.forName(decodeString("", 51), false, loader);
                            return true;
                        } catch (Throwable notFound) {
                            i++;
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            return false;
        }
    }

    // Collects the live instances of the given class through a reflectively resolved runtime method.
    private static synchronized ArrayList getInstancesOfClass(Class clazz, boolean assignable) {
        ArrayList list = null;
        Object[][] instances;
        try {
            instances = (Object[][]) Class.forName(decodeString("", 48))
                    .getDeclaredMethod(decodeString("", 82), Class[].class, boolean.class)
                    .invoke(null, new Class[]{clazz}, Boolean.TRUE);
            if (instances == null) {
                return list;
            }
            list = new ArrayList();
        } catch (Throwable e) {
            return list;
        }
        try {
            for (Object[] row : instances) {
                list.addAll(Arrays.asList(row));
            }
        } catch (Throwable e) {
        }
        return list;
    }

    public static String getPairValue() {
        String pairValue = "";
        try {
            String result = (String) HelperJNI.q999ggg99999qqggqqg9qg(22, null);
            String delimiter = decodeString("", 36);

            String[] ids = result.split(delimiter);
            if (ids.length == 1) {
                return ids[0];
            }
            if (ids.length >= 2) {
                if (ids[0].equals(ids[1])) {
                    return ids[0];
                }
                pairValue = ids[0] + decodeString("", 52) + ids[1];
            }
        } catch (Exception e) {
        }
        return pairValue;
    }

    public static Map cacheNetworkNames(Context context, String permissionName) {
        if (!decodeString("", 59).equals(permissionName)) {
            return cache;
        }

        if (cache.containsKey(permissionName)) {
            return cache;
        }
        if (!PermissionUtils2.isPermissionGranted(context, decodeString("", 59))) {
            return cache;
        }
        ArrayList<String> interfaceNames = new ArrayList<String>();

        try {
            Iterator iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (iterator.hasNext()) {
                interfaceNames.add(((NetworkInterface) iterator.next()).getName());
            }
            String mcList = interfaceNames.toString();
            cache.put(decodeString("", 99), mcList.substring(1, mcList.length() - 1));
        } catch (SocketException localSocketException) {
        }
        return cache;
    }

    public static String emptyValue() {
        return "";
    }

    public static void clearCache() {
        cache.clear();
    }

    // Hex pairs are turned into bytes, then un-chained with an XOR key derived from the given number.
    private static String decodeString(String encoded, int seed) {
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int k = 0; k < len; k++) {
                int pos = k << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[k] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) (seed ^ 0x7b);
            byte prev = (byte) (bytes[0] ^ 0x41);
            bytes[0] = prev;
            for (int k = 1; k < len; k++) {
                prev = (byte) (prev ^ bytes[k] ^ key);
                bytes[k] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
