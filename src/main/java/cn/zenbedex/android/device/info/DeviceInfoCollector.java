package cn.zenbedex.android.device.info;

import app.text.UtilHelpers;

import androidx.camera.core.impl.StringHelpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.zenbedex.android.config2.PermissionUtils2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfoCollector {
    private static HashMap cache;
    private static String[] methodNames;
    public static final String[] fieldKeys;

    static {
        decodeString("", 108);
        decodeString("", 123);
        cache = null;
        methodNames = new String[]{
                decodeString("", 23), decodeString("", 89),
                decodeString("", 125), decodeString("", 89),
                decodeString("", 55), decodeString("", 21),
                decodeString("", 87), decodeString("", 113),
                decodeString("", 40), decodeString("", 66),
                decodeString("", 115), decodeString("", 102),
                decodeString("", 126)
        };
        cache = new HashMap();
        fieldKeys = new String[]{
                decodeString("", 99), decodeString("", 114),
                decodeString("", 75), decodeString("", 103),
                decodeString("", 11), decodeString("", 86),
                decodeString("", 110), decodeString("", 46),
                decodeString("", 111), decodeString("", 28),
                decodeString("", 54), decodeString("", 6),
                decodeString("", 9), decodeString("", 32),
                decodeString("", 37), decodeString("", 81)
        };
    }

    // Tries each reflective source in turn, then falls back to TelephonyManager values.
    public static Map collect(Context context,
                              TelephonyManager telephonyManager) {
        Map rs = new HashMap();
        boolean done = false;
        try {
            Class clazz = Class.forName(decodeString("", 89));
            Constructor c = clazz.getConstructor(Context.class);
            Object target = c.newInstance(context);
            rs = collectViaReflection(context, telephonyManager, target, clazz);
            if (rs.size() > 0) {
                done = true;
            }
        } catch (Exception e) {
        }
        if (!done && PermissionUtils2.isSdkAtLeast(23) &&
                ((Integer) getCached(methodNames[0],
                        new PhoneCountHandler(telephonyManager)))
                        .intValue() >= 2) {
            rs = collectViaReflection(context, telephonyManager,
                    telephonyManager, telephonyManager.getClass());
            if (rs.size() > 0) {
                done = true;
            }
        }
        if (!done) {
            try {
                Class clazz = Class.forName(decodeString("", 78));
                Object service = context.getSystemService(decodeString("", 98));
                if (service == null) {
                    service = invokeNoArg((Object) null, clazz,
                            decodeString("", 120));
                }
                rs = collectViaReflection(context, telephonyManager, service, clazz);
                if (rs.size() > 0) {
                    done = true;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        if (!done) {
            rs = collectFallback(context, telephonyManager);
        }
        rs.put(fieldKeys[15], "");
        return rs;
    }

    private static Map collectFallback(Context context,
                                       TelephonyManager telephonyManager) {
        HashMap rs = new HashMap();
        DeviceInfoCollector.SimSlotInfo s0 = querySimSlot(0, context);
        String networkCountry = (String) getCached(methodNames[4],
                new NetworkCountryIsoSupplier(telephonyManager));
        rs.put(fieldKeys[6], networkCountry);
        String sn;
        String no;
        if (s0 != null) {
            sn = s0.number;
            no = s0.serial;
        } else {
            sn = (String) getCached(methodNames[5],
                    new OperatorProvider(telephonyManager));
            no = (String) getCached(methodNames[6],
                    new NetworkOperatorSupplier(telephonyManager));
        }
        rs.put(fieldKeys[7], sn);
        rs.put(fieldKeys[8], no);
        String sc = "";
        if (telephonyManager.getSimState() == 5) {
            sc = (String) getCached(methodNames[7],
                    new SimOperatorNameSupplier(telephonyManager));
        }
        rs.put(fieldKeys[9], sc);
        Integer tvId = (Integer) getCached(methodNames[8],
                new NetworkTypeSupplier(telephonyManager));
        int sid = tvId.intValue();
        try {
            Class clazz = Class.forName(decodeString("", 57));
            Method m = clazz.getDeclaredMethod(decodeString("", 20),
                    new Class[]{Integer.TYPE, Object.class});
            m.invoke(clazz, 46, new Object[]{tvId});
        } catch (Throwable e) {
        }
        rs.put(fieldKeys[10], "" + sid);
        rs.put(fieldKeys[11], "");
        return rs;
    }

    private static Map collectViaReflection(Context context,
                                            TelephonyManager telephonyManager,
                                            Object target, Class clss) {
        HashMap rs = new HashMap();
        if (decodeString("", 30).equals(clss.getName())
                && PermissionUtils2.isSdkAtLeast(23)) {
            telephonyManager.getClass();
        }
        DeviceInfoCollector.SimSlotInfo s0 = querySimSlot(0, context);
        DeviceInfoCollector.SimSlotInfo s1 = querySimSlot(1, context);
        int slot0;
        if (s0 != null) {
            slot0 = s0.slot;
        } else {
            slot0 = 0;
        }
        int slot1;
        if (s1 != null) {
            slot1 = s1.slot;
        } else {
            slot1 = 1;
        }
        String[] keys = fieldKeys;
        String countryKey = keys[6];
        Class[] argTypes = new Class[1];
        argTypes[0] = int.class;
        String countryResult = invokeWithArgs(target, clss, countryKey, argTypes,
                Integer.valueOf(slot0));
        String country0 = decodeString("", 19).equals(countryResult) || "".equals(countryResult)
                ? (String) getCached(methodNames[4],
                new NetworkCountryIsoSupplier(telephonyManager)) : countryResult;
        String country1 = invokeWithArgs(target, clss, keys[6], argTypes,
                Integer.valueOf(slot1));
        rs.put(keys[6], formatValue(country0, country1));
        decodeString("", 29);
        String numberResult;
        if (s0 != null) {
            numberResult = s0.number;
        } else {
            numberResult = invokeWithArgs(target, clss, keys[7], argTypes,
                    Integer.valueOf(slot0));
        }
        String number0 = decodeString("", 23).equals(numberResult)
                ? (String) getCached(methodNames[5],
                new OperatorProvider(telephonyManager)) : numberResult;
        String number1 = s1 != null ? s1.number : "";
        rs.put(keys[7], formatValue(number0, number1));
        decodeString("", 86);
        String serialResult;
        if (s0 != null) {
            serialResult = s0.serial;
        } else {
            serialResult = invokeWithArgs(target, clss, keys[8], argTypes,
                    Integer.valueOf(slot0));
        }
        String serial0 = decodeString("", 19).equals(serialResult)
                ? (String) getCached(methodNames[6],
                new NetworkOperatorSupplier(telephonyManager)) : serialResult;
        String serial1 = s1 != null ? s1.serial : "";
        rs.put(keys[8], formatValue(serial0, serial1));
        String nameResult = invokeWithArgs(target, clss, keys[9], argTypes,
                Integer.valueOf(0));
        String name0 = decodeString("", 1).equals(nameResult)
                ? (String) getCached(methodNames[7],
                new SimOperatorNameSupplier(telephonyManager)) : nameResult;
        String name1 = invokeWithArgs(target, clss, keys[9], argTypes,
                Integer.valueOf(1));
        rs.put(keys[9], formatValue(name0, name1));
        String typeResult = invokeWithArgs(target, clss, keys[10], argTypes,
                Integer.valueOf(slot0));
        String type0 = decodeString("", 21).equals(typeResult)
                ? "" + getCached(methodNames[8],
                new NetworkTypeSupplier(telephonyManager)) : typeResult;
        String type1 = invokeWithArgs(target, clss, keys[10], argTypes,
                Integer.valueOf(slot1));
        rs.put(keys[10], formatValue(type0, type1));
        rs.put(keys[11], formatValue("", ""));
        return rs;
    }

    private static SimSlotInfo querySimSlot(int slotIndex, Context context) {
        Uri uri = Uri.parse(decodeString("", 88));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{
                    decodeString("", 61), decodeString("", 125),
                    decodeString("", 87), decodeString("", 95),
                    decodeString("", 7), decodeString("", 30)
                    },
                    decodeString("", 106),
                    new String[]{String.valueOf(slotIndex)}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int slot = cursor.getInt(
                            cursor.getColumnIndex(decodeString("", 40)));
                    String displayName = cursor.getString(cursor.getColumnIndex(
                            decodeString("", 26)));
                    String number = cursor.getString(cursor.getColumnIndex(
                            decodeString("", 3)));
                    int mcc = cursor.getInt(cursor.getColumnIndex(
                            decodeString("", 100)));
                    int mnc = cursor.getInt(cursor.getColumnIndex(
                            decodeString("", 56)));

                    String serial = mcc + String.format(Locale.US,
                            decodeString("", 99), mnc);

                    if (slot > 0) {
                        return new SimSlotInfo(slot, displayName, number,
                                serial);
                    }
                }
            }
        } catch (Throwable t) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String invokeWithArgs(Object instance,
                                         Class clz, String methName,
                                         Class[] argTypes, Object... argv) {
        try {
            Object value = clz.getDeclaredMethod(methName, argTypes).invoke(instance, argv);
            if (value == null) {
                return decodeString("", 39);
            }
            return value.toString().isEmpty() ? "" : value.toString();
        } catch (Throwable t) {
            return decodeString("", 62);
        }
    }

    private static Object invokeNoArg(Object instance,
                                      Class clz, String methName) {
        Object result = null;
        try {
            Method method = clz.getDeclaredMethod(methName, (Class[]) null);
            result = method.invoke(null, (Object[]) null);
        } catch (Throwable t) {
        }
        return result;
    }

    private static String formatValue(String target, String s) {
        String tf =
                target != null && !"".equals(target) ? target : decodeString("", 48);
        String sf =
                s != null && !"".equals(s) ? s : decodeString("", 109);
        return UtilHelpers.concat(StringHelpers.builderOf(tf), decodeString("", 123), sf);
    }

    private static Object getCached(String key, DeviceInfoCollector.ValueSupplier supplier) {
        if (cache.containsKey(key) && !TextUtils.isEmpty(key)) {
            return cache.get(key);
        } else {
            Object result = supplier.get();
            if (result != null) {
                cache.put(key, result);
            }
            return result;
        }
    }

    public static void clearCache() {
        cache.clear();
    }

    // Hex-decodes the input and undoes the chained XOR.
    private static String decodeString(String s, int keyIndex) {
        String result = "";
        try {
            int i = s.length() / 2;
            char[] cs = s.toCharArray();
            byte[] raw = new byte[i];
            int key;
            for (key = 0; key < raw.length; ++key) {
                raw[key] =
                        (byte) ("".indexOf(
                                cs[key << 1]) << 4 | "".indexOf(
                                cs[(key << 1) + 1]));
            }
            key = keyIndex ^ 5;
            raw[0] = (byte) (raw[0] ^ 8);
            for (i = 1; i < raw.length; ++i) {
                raw[i] = (byte) (raw[i] ^ raw[i - 1] ^ key);
            }
            result = new String(raw, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public interface ValueSupplier {
        Object get();
    }

    public static final class SimSlotInfo {
        private String name;
        String number;
        String serial;
        int slot;

        public SimSlotInfo(int slot, String name, String number, String serial) {
            this.slot = slot;
            this.name = name;
            this.number = number;
            this.serial = serial;
        }
    }
}
