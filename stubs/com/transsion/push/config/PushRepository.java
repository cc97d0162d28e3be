// Stand-in for the repository of the Transsion push SDK (com.transsion.push), which no registry serves. It keeps
// the SDK's values in the "sp_push" shared preferences once the push service has given it a context (in memory
// before that). The push server is not reachable from here: a token the system hands over is stored, no client id
// is ever assigned, the whitelist stays what is stored, and syncs to the server are not sent (and so not marked done).
package com.transsion.push.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.transsion.push.PushManager;
import com.transsion.push.bean.ConfigInfo;
import com.transsion.push.utils.PushLogUtils;

import java.util.HashMap;
import java.util.Map;

public final class PushRepository {

    private static final PushRepository INSTANCE = new PushRepository();

    private final Map<String, Object> memory = new HashMap<>();

    private PushRepository() {
    }

    public static PushRepository getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getSpValue(String key, T defaultValue) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            Object value = memory.get(key);
            return value != null ? (T) value : defaultValue;
        }
        if (!sp.contains(key)) {
            return defaultValue;
        }
        Object value = sp.getAll().get(key);
        if (defaultValue instanceof Long && value instanceof Number) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        return value != null ? (T) value : defaultValue;
    }

    public synchronized void putValue(String key, Object value) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            memory.put(key, value);
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public void updateNewToken(String token) {
        putValue("push_token", token);
        PushLogUtils.LOG.info("push token stored; not reported: no push server is reachable");
    }

    public ConfigInfo.Whitelist getWhiteList() {
        String json = getSpValue("push_white_list", "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, ConfigInfo.Whitelist.class);
    }

    public void syncSelfDestroying() {
        PushLogUtils.LOG.info("self-destroying state not synced: no push server is reachable");
    }

    public void syncActive() {
        PushLogUtils.LOG.info("active report not sent: no push server is reachable");
    }

    private SharedPreferences prefs() {
        Context context = PushManager.getInstance().getContext();
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("sp_push", Context.MODE_PRIVATE);
        if (!memory.isEmpty()) {
            SharedPreferences.Editor editor = sp.edit();
            for (Map.Entry<String, Object> entry : memory.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(entry.getKey(), (Boolean) value);
                } else {
                    editor.putString(entry.getKey(), value == null ? null : String.valueOf(value));
                }
            }
            editor.apply();
            memory.clear();
        }
        return sp;
    }
}
