// Stand-in for react-native-default-preference's module (npm react-native-default-preference): JS
// reads and writes string values in the app's shared preferences (the default file unless JS names
// another).
package com.kevinresol.react_native_default_preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class RNDefaultPreferenceModule extends ReactContextBaseJavaModule {

    private String preferencesName;

    public RNDefaultPreferenceModule(ReactApplicationContext reactContext) {
        super(reactContext);
        preferencesName = reactContext.getPackageName() + "_preferences";
    }

    @Override
    public String getName() {
        return "RNDefaultPreference";
    }

    private SharedPreferences preferences() {
        return getReactApplicationContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    @ReactMethod
    public void get(String key, Promise promise) {
        promise.resolve(preferences().getString(key, null));
    }

    @ReactMethod
    public void set(String key, String value, Promise promise) {
        preferences().edit().putString(key, value).apply();
        promise.resolve(null);
    }

    @ReactMethod
    public void clear(String key, Promise promise) {
        preferences().edit().remove(key).apply();
        promise.resolve(null);
    }

    @ReactMethod
    public void getMultiple(ReadableArray keys, Promise promise) {
        WritableArray values = Arguments.createArray();
        SharedPreferences preferences = preferences();
        for (int i = 0; i < keys.size(); i++) {
            values.pushString(preferences.getString(keys.getString(i), null));
        }
        promise.resolve(values);
    }

    @ReactMethod
    public void setMultiple(ReadableMap data, Promise promise) {
        SharedPreferences.Editor editor = preferences().edit();
        ReadableMapKeySetIterator keys = data.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            editor.putString(key, data.getString(key));
        }
        editor.apply();
        promise.resolve(null);
    }

    @ReactMethod
    public void clearMultiple(ReadableArray keys, Promise promise) {
        SharedPreferences.Editor editor = preferences().edit();
        for (int i = 0; i < keys.size(); i++) {
            editor.remove(keys.getString(i));
        }
        editor.apply();
        promise.resolve(null);
    }

    @ReactMethod
    public void getAll(Promise promise) {
        WritableMap all = Arguments.createMap();
        for (Map.Entry<String, ?> entry : preferences().getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                all.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        promise.resolve(all);
    }

    @ReactMethod
    public void clearAll(Promise promise) {
        preferences().edit().clear().apply();
        promise.resolve(null);
    }

    @ReactMethod
    public void getName(Promise promise) {
        promise.resolve(preferencesName);
    }

    @ReactMethod
    public void setName(String name, Promise promise) {
        preferencesName = name;
        promise.resolve(null);
    }
}
