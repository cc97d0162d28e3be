package com.galviza.jalrevo.core.util

import android.os.SystemClock
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.util.SPUtils

/**
 * The signed-in user's lock settings, under the per-user keys of AppConfig and in the stores their
 * other readers use: the pattern switch (read at login to pick the pattern page), the biometric
 * (Touch ID) switch, and the pattern lock set after five wrong drawings.
 */
object SecurityPrefs {

    /** How long the pattern stays locked after five wrong drawings. */
    private const val PATTERN_LOCK_MILLIS = 30 * 60 * 1000L

    @JvmStatic
    fun isPatternEnabled(): Boolean = AppUtils2.getBooleanPref(AppConfig.getPatternOnoffStateKey(), false)

    @JvmStatic
    fun setPatternEnabled(enabled: Boolean) {
        AppUtils2.putBooleanPref(AppConfig.getPatternOnoffStateKey(), enabled)
    }

    @JvmStatic
    fun isTouchIdEnabled(): Boolean = SPUtils.getInstance().getBoolean(AppConfig.getBiometricSwitchKey(), false)

    @JvmStatic
    fun setTouchIdEnabled(enabled: Boolean) {
        SPUtils.getInstance().put(AppConfig.getBiometricSwitchKey(), enabled)
    }

    /**
     * The lock time is stored as time since boot (PatternLockUnlockListener), so a value from an
     * earlier boot (later than now) does not lock.
     */
    @JvmStatic
    fun isPatternLocked(): Boolean {
        val lockedAt = SPUtils.getInstance().getLong(AppConfig.getPatternLockKey(), 0L)
        if (lockedAt <= 0L) return false
        val now = SystemClock.elapsedRealtime()
        return lockedAt <= now && now - lockedAt < PATTERN_LOCK_MILLIS
    }
}
