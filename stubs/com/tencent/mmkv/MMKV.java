// Stand-in for MMKV (com.tencent:mmkv), whose native store cannot load on the JVM host the app runs on under Robolectric: values live in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A key-value store opened by ID. Each ID has one instance, backed by the app's SharedPreferences
 * file "mmkv_" + ID. Writes reach memory at once and disk in the background; commit() waits for
 * the disk. Numbers are read back whatever width they were written with, as the native store does.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    /** The mode callers pass for a store shared between processes. */
    public static final int MULTI_PROCESS_MODE = 2;

    /** The ID of the store defaultMMKV() opens. */
    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static final String TAG = "MMKV";

    /** Loads the native library under the name given; the stand-in has none to load. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static Context appContext;
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Records the application context and returns the root directory: the app's files dir plus
     * "/mmkv".
     */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        synchronized (instances) {
            appContext = app != null ? app : context;
            rootDir = appContext.getFilesDir().getAbsolutePath() + "/mmkv";
            return rootDir;
        }
    }

    /**
     * As initialize(Context). The loader is not called: the stand-in has no native library, and
     * the loader's work (loading one) has no part in a SharedPreferences store.
     */
    public static String initialize(Context context, LibLoader loader) {
        return initialize(context);
    }

    /** The store with the given ID; throws IllegalStateException before initialize(). */
    public static MMKV mmkvWithID(String mmapID) throws RuntimeException {
        synchronized (instances) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    /**
     * As mmkvWithID(String). The mode is not kept: SharedPreferences has one mode, and the JVM
     * host runs the app in one process.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) throws RuntimeException {
        return mmkvWithID(mmapID);
    }

    /** The default store ("mmkv.default"); throws IllegalStateException before initialize(). */
    public static MMKV defaultMMKV() throws RuntimeException {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    private Object value(String key) {
        return prefs.getAll().get(key);
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = value(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue() != 0;
        }
        return defaultValue;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public boolean encode(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = value(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
        return true;
    }

    /** A copy of the stored set, which the caller may change. */
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = value(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    /** Stored as Base64 text; a null value removes the key. */
    public boolean encode(String key, byte[] value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply();
        }
        return true;
    }

    /** Null when the key is absent or its value is not Base64 text. */
    public byte[] decodeBytes(String key) {
        Object v = value(key);
        if (!(v instanceof String)) {
            return null;
        }
        try {
            return Base64.decode((String) v, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "decodeBytes: " + key + " is not Base64", e);
            return null;
        }
    }

    /** Stored as Base64 of the value's Parcel; a null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return encode(key, (byte[]) null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Rebuilds the value through the class's CREATOR. Null when the key is absent, or, logged, when
     * the class has no CREATOR or the bytes do not read back.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        if (tClass == null) {
            return null;
        }
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            if (creator == null) {
                Log.e(TAG, "decodeParcelable: " + tClass.getName() + " has a null CREATOR");
                return null;
            }
            return creator.createFromParcel(parcel);
        } catch (Exception e) {
            Log.e(TAG, "decodeParcelable: " + key + " as " + tClass.getName(), e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    /** Removes every key of this store. */
    public void clearAll() {
        prefs.edit().clear().apply();
    }

    // SharedPreferences

    /** The stored values; byte[] and Parcelable values appear as their Base64 text. */
    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Override
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return decodeStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object v = value(key);
        return v instanceof Number ? ((Number) v).floatValue() : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /** This store is its own editor: each put is written at once. */
    @Override
    public SharedPreferences.Editor edit() {
        return this;
    }

    /** The listener is told of changes with the backing SharedPreferences as the source. */
    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    // SharedPreferences.Editor: each put is written at once, so commit() and apply() only flush.

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        encode(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        encode(key, values);
        return this;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return this;
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        clearAll();
        return this;
    }

    /** Waits until every write so far is on disk; false when the disk write fails. */
    @Override
    public boolean commit() {
        return prefs.edit().commit();
    }

    /** Starts writing to disk every write so far, without waiting. */
    @Override
    public void apply() {
        prefs.edit().apply();
    }
}
