/*
 * Builds a map of telephony values, mostly pairing slot 0 with slot 1, by trying a chain of
 * sources in turn. getDeviceInfo first reflects on a class loaded by name, then on the
 * TelephonyManager itself, then on a system service or a static accessor of another class. Each
 * candidate is read through collectInfo, which calls per-slot methods by reflection and joins the
 * two results with combineValues. If no stage yields entries, collectFallbackInfo reads single
 * values straight from TelephonyManager. Per-item reads go through getCached, so repeated calls
 * share one static cache until clearCache runs, and the method names and map keys come from arrays
 * filled when the class loads.
 */
package cn.zenbedex.android.readphone.telephony;

import app.text.UtilHelpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.camera.core.impl.StringHelpers;

import cn.zenbedex.android.readphone.permission.PermissionUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfoCollector {

    /**
     * Cache keys for getCached. The same index is used in collectInfo and collectFallbackInfo, so
     * both paths share one cached value per item, even where they pass different provider classes;
     * whichever runs first fills the entry.
     */
    private static String[] methodNames;

    /**
     * A deferred read that getCached runs only on a cache miss; a null result is returned but not
     * stored, so it is read again next time.
     */
    public interface ValueProvider {
        Object get();
    }

    /**
     * Holds one row from the SIM content query. collectInfo prefers its iccId and simNumber over
     * reflective calls, and its slotIndex replaces the default slot number.
     */
    public static final class SlotInfo {
        String iccId;
        int slotIndex;
        String simNumber;
        private String displayName;

        public SlotInfo(int slot, String name, String iccId, String simNumber) {
            this.slotIndex = slot;
            this.displayName = name;
            this.iccId = iccId;
            this.simNumber = simNumber;
        }
    }

    /**
     * Holds non-null provider results until clearCache empties it; it is static, so every caller
     * in the process shares it.
     */
    private static HashMap cache;

    /**
     * Map keys for the result. Indexes 6 to 11 also serve as the reflective method names in
     * collectInfo, and index 15 is the software version key.
     */
    private static String[] keys;

    /**
     * Returns null when the cursor is empty, when the query throws, or when the row's slot index
     * is not positive; the finally block closes the cursor on every path.
     */
    private static SlotInfo querySimInfo(int slot, Context context) {
        Uri uri = Uri.parse(decryptString("", 105));
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, new String[]{decryptString("", 23), decryptString("", 6),
                            decryptString("", 59), decryptString("", 59), decryptString("", 22), decryptString("", 125)},
                    decryptString("", 126), new String[]{String.valueOf(slot)}, null);
            if (query != null && query.moveToFirst()) {
                SlotInfo sim = null;
                int slot_index = query.getInt(query.getColumnIndex(decryptString("", 94)));
                String name = query.getString(query.getColumnIndex(decryptString("", 9)));
                String iccId = query.getString(query.getColumnIndex(decryptString("", 59)));
                int state = query.getInt(query.getColumnIndex(decryptString("", 8)));
                // simNumber is string concatenation, not a sum: a state of 1 followed by a
                // formatted part "05" gives "105".
                String simNo = state + String.format(Locale.US, decryptString("", 121), query.getInt(query.getColumnIndex(decryptString("", 120))));
                // A slot index of 0 or less counts as no SIM, so null comes back even though a row
                // was found.
                if (slot_index > 0) {
                    sim = new SlotInfo(slot_index, name, iccId, simNo);
                }
                return sim;
            }
            return null;
        } catch (Throwable th) {

        } finally {
            if (query != null) {
                query.close();
            }
        }
        // Reached only when the query throws; the exception is swallowed.
        return null;
    }

    /**
     * Serves the stored value only when the key is present and non-empty. An empty key can still
     * be stored, but it never passes the check, so its provider runs on every call.
     */
    private static Object getCached(String method, ValueProvider provider) {
        if (cache.containsKey(method) && !TextUtils.isEmpty(method)) {
            return cache.get(method);
        }
        Object res = provider.get();
        if (res != null) {
            cache.put(method, res);
        }
        return res;
    }

    public static void clearCache() {
        cache.clear();
    }

    /**
     * Calls a no-argument static method and ignores obj. Any failure, including a method that is
     * not declared on cls itself, yields null.
     */
    private static Object invokeStatic(Object obj, Class cls, String methodName) {
        Object res = null;
        try {
            res = cls.getDeclaredMethod(methodName, null).invoke(null, null);
        } catch (Throwable th) {

        }
        return res;
    }

    /**
     * getDeclaredMethod finds only methods declared directly on cls, so an inherited method ends
     * in the catch branch. A null result and a thrown exception each map to their own decoded
     * string, and an empty result maps to "".
     */
    private static String invokeMethod(Object obj, Class cls, String methodName, Class[] typeList, Object... paramList) {
        try {
            Object res = cls.getDeclaredMethod(methodName, typeList).invoke(obj, paramList);
            if (res == null) {
                return decryptString("", 19);
            }
            if (res.toString().isEmpty()) {
                return "";
            }
            return res.toString();
        } catch (Throwable th) {
            return decryptString("", 11);
        }
    }

    // Each character pair gives one byte; the bytes are then unchained by XOR with a key derived from x.
    private static String decryptString(String en_str, int x) {
        try {
            int i;
            int length = en_str.length() / 2;
            char[] crr = en_str.toCharArray();
            byte[] deal_byte = new byte[length];
            for (i = 0; i < length; i++) {
                int i2 = i << 1;
                deal_byte[i] = (byte) (("".indexOf(crr[i2]) << 4) | "".indexOf(crr[i2 + 1]));
            }
            // For example, x = 105 gives a key of 105 ^ 4 = 109.
            byte key = (byte) (x ^ 4);
            // Only the first byte is XORed with 85. Every later byte depends on the byte decoded
            // before it, so the loop must run left to right.
            byte pre = (byte) (deal_byte[0] ^ 85);
            deal_byte[0] = pre;
            for (i = 1; i < deal_byte.length; i++) {
                int newByte = (deal_byte[i] ^ pre) ^ key;
                deal_byte[i] = (byte) newByte;
                pre = (byte) newByte;
            }
            return new String(deal_byte, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Puts a decoded placeholder in place of each null or empty side, then passes both sides, with
     * a decoded separator, to UtilHelpers.appendTwoStrings.
     */
    private static String combineValues(String value0, String value1) {
        String _value0 = (value0 == null || "".equals(value0)) ? decryptString("", 74) : value0;
        String _value1 = (value1 == null || "".equals(value1)) ? decryptString("", 78) : value1;
        return UtilHelpers.appendTwoStrings(StringHelpers.builderOf(_value0), decryptString("", 68), _value1);
    }

    /**
     * Fills keys 6 to 11 from slot 0 and direct TelephonyManager reads, without the two-slot
     * joining that collectInfo applies. A slot-0 SIM row, when present, supplies keys 7 and 8.
     */
    private static Map collectFallbackInfo(Context context, TelephonyManager manager) {
        String networkCountryIso;
        String dc1, sn1, nc1, pt0;
        Map result = new HashMap();
        SlotInfo slotInfo = querySimInfo(0, context);
        networkCountryIso = (String) getCached(methodNames[4], new NetworkCountryIsoReader(manager));
        result.put(keys[6], networkCountryIso);
        if (slotInfo != null) {
            dc1 = slotInfo.iccId;
            sn1 = slotInfo.simNumber;
        } else {
            dc1 = (String) getCached(methodNames[5], new NetworkOperatorNameProvider(manager));
            sn1 = (String) getCached(methodNames[6], new NetworkOperatorReader(manager));
        }
        result.put(keys[7], dc1);
        result.put(keys[8], sn1);
        // A SIM state of 5 is TelephonyManager.SIM_STATE_READY; in any other state the SIM
        // operator name is not read and the key gets "".
        nc1 = manager.getSimState() == 5 ? (String) getCached(methodNames[7], new SimOperatorNameProvider(manager)) : "";
        result.put(keys[9], nc1);
        Integer phoneType = (Integer) getCached(methodNames[8], new PhoneTypeCodeReader(manager));
        int phoneTypeValue = phoneType;
        try {
            // Any failure of this reflective call is ignored, and it cannot change phoneTypeValue,
            // which was unboxed before it.
            Class clazz = Class.forName(decryptString("", 26));
            clazz.getDeclaredMethod(decryptString("", 28), int.class, Object.class).invoke(clazz, 46, new Object[]{phoneType});
        } catch (Throwable th6) {

        }
        result.put(keys[10], "" + phoneTypeValue);
        if (PermissionUtil.hasPermission(context)) {
            // String.valueOf turns a null provider result into "null".
            pt0 = String.valueOf(getCached(methodNames[9], new NetworkTypeReader(manager)));
        } else {
            pt0 = "";
        }
        result.put(keys[11], pt0);
        return result;

    }

    public static Map getDeviceInfo(Context context, TelephonyManager manager) {
        Map result = new HashMap();
        boolean success = false;
        // Tries several reflective sources in turn, then falls back to plain TelephonyManager calls.
        try {
            // A stage counts as successful only if it returns a non-empty map. A later stage
            // replaces the earlier result entirely rather than merging with it.
            Class clazz = Class.forName(decryptString("", 126));
            result = collectInfo(context, manager, clazz.getConstructor(Context.class).newInstance(context), clazz);
            if (result.size() > 0) {
                success = true;
            }
        } catch (Exception e) {
        }
        // Reflects on TelephonyManager itself, and only when isSupported(23) holds and the cached
        // phone count is at least 2.
        if (!success && PermissionUtil.isSupported(23)) {
            if (((Integer) getCached(methodNames[0], new PhoneCountReader(manager))).intValue() >= 2) {
                result = collectInfo(context, manager, manager, manager.getClass());
                if (result.size() > 0) {
                    success = true;
                }

            }
        }
        if (!success) {
            try {
                Class clazz = Class.forName(decryptString("", 40));
                // The service is looked up by a decoded name. If it is absent, a static
                // no-argument accessor on the loaded class is tried, and if that fails too,
                // service stays null.
                Object service = context.getSystemService(decryptString("", 86));
                if (service == null) {
                    service = invokeStatic(null, clazz, decryptString("", 108));
                }
                result = collectInfo(context, manager, service, clazz);
                if (result.size() > 0) {
                    success = true;
                }
            } catch (ClassNotFoundException e) {
            }
        }
        if (!success) {
            result = collectFallbackInfo(context, manager);
        }
        String version;
        // The software version is added after whichever stage produced the map. It is "" when
        // permission is missing or when the call throws.
        if (!PermissionUtil.hasPermission(context)) {
            version = "";
        } else {
            try {
                version = manager.getDeviceSoftwareVersion();
            } catch (Throwable th) {
                version = "";
            }
        }
        result.put(keys[15], version);
        return result;
    }

    /**
     * Calls methods named keys[6] to keys[11] on obj with an int slot, fills some slot-0 gaps from
     * cached TelephonyManager values, and joins each pair with combineValues. A SIM row found by
     * the content query replaces the default slot number 0 or 1 with its own slotIndex.
     */
    private static Map collectInfo(Context context, TelephonyManager manager, Object obj, Class cls) {
        Map result = new HashMap();
        if (decryptString("", 19).equals(cls.getName()) && PermissionUtil.isSupported(23)) {
            manager.getClass();
        }
        SlotInfo slot0 = querySimInfo(0, context);
        SlotInfo slot1 = querySimInfo(1, context);
        int i0 = slot0 != null ? slot0.slotIndex : 0;
        int i1 = slot1 != null ? slot1.slotIndex : 1;
        Class[] clsArr = new Class[]{int.class};
        String v0 = invokeMethod(obj, cls, keys[6], clsArr, Integer.valueOf(i0));
        // Only slot 0 falls back to the cached country value; slot 1 keeps whatever the reflective
        // call returned.
        if (decryptString("", 26).equals(v0) || "".equals(v0)) {
            v0 = (String) getCached(methodNames[4], new NetworkCountryIsoSource(manager));
        }
        String v1 = invokeMethod(obj, cls, keys[6], clsArr, Integer.valueOf(i1));
        result.put(keys[6], combineValues(v0, v1));
        decryptString("", 91);
        // A found slot-0 row supplies iccId directly. A null iccId from the cursor then becomes
        // combineValues' placeholder.
        String vc0 = slot0 != null ? slot0.iccId : invokeMethod(obj, cls, keys[7], clsArr, Integer.valueOf(i0));
        if (decryptString("", 100).equals(vc0)) {
            vc0 = (String) getCached(methodNames[5], new NetworkOperatorNameReader(manager));
        }
        // Slot 1 has no reflective read for this key: without a SIM row it is "", which
        // combineValues turns into its placeholder.
        String vc1 = slot1 != null ? slot1.iccId : "";
        result.put(keys[7], combineValues(vc0, vc1));
        decryptString("", 83);
        String vs0 = slot0 != null ? slot0.simNumber : invokeMethod(obj, cls, keys[8], clsArr, Integer.valueOf(i0));
        if (decryptString("", 120).equals(vs0)) {
            vs0 = (String) getCached(methodNames[6], new NetworkOperatorNameReader2(manager));
        }
        String vs1 = slot1 != null ? slot1.simNumber : "";
        result.put(keys[8], combineValues(vs0, vs1));
        // Key 9 is read with the literal slots 0 and 1, not the row-derived i0 and i1.
        String vn0 = invokeMethod(obj, cls, keys[9], clsArr, Integer.valueOf(0));
        if (decryptString("", 32).equals(vn0)) {
            vn0 = (String) getCached(methodNames[7], new SimOperatorNameReader(manager));
        }
        result.put(keys[9], combineValues(vn0, invokeMethod(obj, cls, keys[9], clsArr, Integer.valueOf(1))));
        String vo0 = invokeMethod(obj, cls, keys[10], clsArr, Integer.valueOf(i0));
        if (decryptString("", 82).equals(vo0)) {
            // Concatenation turns the cached Integer into text, giving "null" if the provider
            // returned null.
            vo0 = "" + getCached(methodNames[8], new PhoneTypeReader(manager));
        }
        String vo1 = invokeMethod(obj, cls, keys[10], clsArr, Integer.valueOf(i1));
        result.put(keys[10], combineValues(vo0, vo1));
        String vp0 = "";
        String vp1;
        // Without permission, both slots stay "" and no reflective call is made for key 11.
        if (!PermissionUtil.hasPermission(context)) {
            vp1 = "";
        } else {
            vp0 = invokeMethod(obj, cls, keys[11], clsArr, Integer.valueOf(i0));
            if (decryptString("", 80).equals(vp0)) {
                vp0 = "" + getCached(methodNames[9], new NetworkTypeProvider(manager));
            }
            vp1 = invokeMethod(obj, cls, keys[11], clsArr, Integer.valueOf(i1));
        }
        result.put(keys[11], combineValues(vp0, vp1));
        return result;
    }

    static {
        decryptString("", 74);
        decryptString("", 68);

        cache = null;
        // Of these entries, indexes 0 and 4 to 9 are the getCached keys this class uses.
        methodNames = new String[]{decryptString("", 57), decryptString("", 119), decryptString("", 26), decryptString("", 5),
                decryptString("", 66), decryptString("", 68), decryptString("", 48), decryptString("", 83),
                decryptString("", 88), decryptString("", 125), decryptString("", 66), decryptString("", 17),
                decryptString("", 93)};


        cache = new HashMap();

        // The array has 16 entries; the class reads indexes 6 to 11 and 15.
        keys = new String[]{decryptString("", 27), decryptString("", 3), decryptString("", 97), decryptString("", 64),
                decryptString("", 30), decryptString("", 59), decryptString("", 99), decryptString("", 112),
                decryptString("", 126), decryptString("", 126), decryptString("", 106), decryptString("", 71),
                decryptString("", 78), decryptString("", 116), decryptString("", 72), decryptString("", 11)};

    }
}
