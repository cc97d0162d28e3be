/*
 * Holds process-wide startup monitoring state in a singleton object. onApplicationOnCreate stores
 * the Application, marks the start with AppStartupPerfTracker and records the elapsed-realtime
 * timestamp that isWarmStart compares against. When the Application is non-null, it also registers
 * the lifecycle callback that unregisterLifecycleCallback can later remove. enableActivityTrace
 * also stores the Application along with the heavy-message settings, and installs the
 * HandlerHooker hook when a trace name is given. checkAndMarkLaunchType and isFirebaseInitialized
 * need an Application stored by one of these two calls; without one they return the fixed answers
 * "normal" and false.
 */
package com.jalrevo.lib.apm

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.google.firebase.FirebaseApp
import com.jalrevo.lib.apm.launchcounter.instrumentation.HandlerHooker
import com.jalrevo.lib.apm.startup.AppStartupPerfTracker

object LibApm {
    var activityTraceName: String? = null
    var debug: Boolean = false
    var heavyMessageThresholdMs: Int = 500
    /**
     * Starts as "NQETraceV2", but setNqeTraceName(null) replaces it with "NQETrace", so passing
     * null does not restore the starting value.
     */
    var nqeTraceName = "NQETraceV2"
        private set
    var printHeavyMessage: Boolean = false

    private var application: Application? = null
    /**
     * Stays 0 until onApplicationOnCreate runs. Before that, isWarmStart compares against device
     * uptime and returns true once the device has been up for more than 10 seconds.
     */
    private var appCreateTime: Long = 0L
    private var lifecycleCallbackRegistered = false

    private const val KEY_LAST_VERSION_CODE = "last_version_code"
    private const val SP_NAME = "apm_startup_prefs"

    /**
     * A lazy single instance, so unregisterLifecycleCallback removes the same object that
     * onApplicationOnCreate registered.
     */
    private val callback: Application.ActivityLifecycleCallbacks by lazy { LibApmLifecycleCallback() }

    fun enableActivityTrace(application: Application?, activityTraceName: String? = "ActivityTrace", printHeavyMsg: Boolean = false, heavyMsgThresholdMs: Int = 500) {
        this.application = application
        this.printHeavyMessage = printHeavyMsg
        this.heavyMessageThresholdMs = heavyMsgThresholdMs
        this.activityTraceName = activityTraceName
        if (!TextUtils.isEmpty(activityTraceName)) {
            HandlerHooker.doHook(application)
        }
    }

    /**
     * 检查并标记启动类型 (fresh / upgrade / normal)
     */
    fun checkAndMarkLaunchType(): String {
        val app = application ?: return "normal"
        val currentVersionCode = try {
            val pInfo = app.packageManager.getPackageInfo(app.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
                pInfo.versionCode
            }
        } catch (e: Exception) {
            Log.e("LibApm", "checkAndMarkLaunchType: ", e)
            return "unknown"
        }
        val prefs = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // -1 means nothing has been stored yet. Example: a stored 12 with 13 installed gives
        // "upgrade" and stores 13, so the next launch with 13 gives "normal" and writes nothing.
        val lastVersionCode = prefs.getInt(KEY_LAST_VERSION_CODE, -1)

        return when {
            lastVersionCode == -1 -> {
                "fresh" // 首次安装
            }
            lastVersionCode != currentVersionCode -> {
                "upgrade"
            }
            else -> {
                "normal"
            }
        }.also { launchType ->
            if (launchType != "normal") {
                prefs.edit().putInt(KEY_LAST_VERSION_CODE, currentVersionCode).apply()
            }
        }
    }

    /**
     * 检测 Firebase 是否已初始化
     */
    fun isFirebaseInitialized(): Boolean {
        val app = application ?: return false
        return FirebaseApp.getApps(app).isNotEmpty()
    }

    /**
     * 检测是否 warm start (后台唤醒，非冷启动)
     * 如果距 Application onCreate 已超过 10 秒，认为是 warm start
     */
    fun isWarmStart(): Boolean {
        val now = SystemClock.elapsedRealtime()
        return now - appCreateTime > 10000
    }

    fun onApplicationOnCreate(application: Application?) {
        this.application = application
        AppStartupPerfTracker.markApplicationStart()
        appCreateTime = SystemClock.elapsedRealtime()
        if (application != null) {
            application.registerActivityLifecycleCallbacks(callback)
            lifecycleCallbackRegistered = true
        }
    }

    fun setNqeTraceName(traceName: String?) {
        this.nqeTraceName = traceName ?: "NQETrace"
    }

    /**
     * 注销 LibApm 的 ActivityLifecycleCallback
     */
    fun unregisterLifecycleCallback() {
        if (lifecycleCallbackRegistered) {
            application?.unregisterActivityLifecycleCallbacks(callback)
            lifecycleCallbackRegistered = false
        }
    }
}
