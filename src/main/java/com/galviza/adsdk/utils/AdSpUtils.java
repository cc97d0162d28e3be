package com.galviza.adsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galviza.adsdk.AdManager;

/**
 * The ad module's own preferences file (ad expiry times, splash image paths).
 */
public class AdSpUtils {

    private static final String SP_NAME = "ad_sdk_sp";
    private static volatile AdSpUtils sInstance;

    private final SharedPreferences mSp;

    private AdSpUtils(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static AdSpUtils getInstance() {
        if (sInstance == null) {
            synchronized (AdSpUtils.class) {
                if (sInstance == null) {
                    sInstance = new AdSpUtils(AdManager.get().getApp());
                }
            }
        }
        return sInstance;
    }

    public void put(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public void put(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }
}
