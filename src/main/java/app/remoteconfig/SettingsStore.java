/*
 * Abstract store of remote settings that are read by key with defaults. Its static entry point
 * delegates to RemoteConfig.INSTANCE. refresh calls report with no keys, so what an empty key list
 * fetches is decided by the subclass.
 */
package app.remoteconfig;

import android.content.Context;

import app.signup.ui.MtnVerifyResultListener;

public abstract class SettingsStore {
    /**
     * Static access goes through this object. The instance and initialized fields are volatile so
     * that writes to them are visible across threads.
     */
    public static final RemoteConfig Companion = RemoteConfig.INSTANCE;
    public static volatile SettingsStore instance;
    public static volatile boolean initialized;
    public static Context appContext;

    public static SettingsStore instance() {
        return Companion.instance();
    }

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public abstract Number getNumber();

    public abstract String getString(String key, String defaultValue);

    public abstract void setUserId(String memberId);

    public abstract void report(MtnVerifyResultListener listener, String... args);

    /**
     * Fetches every code again (no key list), for example after the member id changed.
     */
    public void refresh(MtnVerifyResultListener listener) {
        report(listener);
    }
}
