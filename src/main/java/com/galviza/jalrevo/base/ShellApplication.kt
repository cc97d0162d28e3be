/*
 * An application class that starts native libraries, runtime hooks and the startup task list, and
 * supplies the React Native host. attachBaseContext sets a device flag once, from the SDK level or
 * a list of TECNO and Infinix models. The get, delete and move SharedPreferences overrides read
 * that flag to pick between platform files and DataStore-backed instances cached by name. It also
 * registers receivers with an export flag on Android 14 and later, and reads the current CodePush
 * label.
 */
package com.galviza.jalrevo.base

import app.dispatch2.AppReactNativeHost
import app.dispatch2.DataStoreSharedPreferences
import logging.Logger2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.didiglobal.booster.instrument.ActivityThreadHooker
import com.didiglobal.booster.instrument.FinalizerWatchdogDaemonKiller
import com.didiglobal.booster.instrument.ResChecker
import com.didiglobal.booster.instrument.ShadowAsyncTask
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.microsoft.codepush.react.CodePushUpdateManager
import com.jalrevo.init.InitTaskList
import com.jalrevo.init.api.AlphaTaskManager
import com.jalrevo.lib.apm.LibApm
import com.galviza.jalrevo.core.base.BaseApplication

import java.io.File
import kotlinx.coroutines.cancel

import org.json.JSONObject

class ShellApplication : BaseApplication(), ReactApplication {
    /**
     * Set in attachBaseContext and false until then, so earlier preference calls use the platform
     * files.
     */
    private var isSpecialDevice = false
    /**
     * Each name maps to one DataStore-backed instance, so every caller shares its state and
     * listeners.
     */
    private val sharedPrefsMap: Lazy<MutableMap<String, DataStoreSharedPreferences>> = lazy {
        mutableMapOf()
    }

    private var reactNativeHostInstance: AppReactNativeHost? = null

    companion object {
        /**
         * Passed as the flags argument of the second SoLoader.init call.
         */
        const val initFlag = 0

        //启用AsyncTask优化
        // Enable AsyncTask optimization
        init {
            // Runs once, when the companion is first loaded.
            ShadowAsyncTask.optimizeAsyncTaskExecutor()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        ResChecker.checkRes(this)
        // True on Android 10, 11 or 12 for any brand. On other versions it needs an exact model
        // match, ignoring case: a TECNO KI7 on Android 13 counts, but an Infinix phone whose model
        // is not listed does not.
        isSpecialDevice = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.R ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.S ||
                (
                "TECNO".equals(Build.BRAND, ignoreCase = true) && arrayOf("TECNO BF7", "TECNO BG6m", "TECNO KM5", "TECNO KM4", "TECNO KL4",
                    "TECNO KI5q", "TECNO KI7", "TECNO CK6", "TECNO CI6", "TECNO KJ5",
                    "TECNO KI8", "TECNO KC8").any { Build.MODEL.equals(it, ignoreCase = true) }
                        || "INFINIX".equals(Build.BRAND, ignoreCase = true) && arrayOf("Infinix X6525D", "Infinix X6835B", "Infinix X6716B", "Infinix X671B",).any { Build.MODEL.equals(it, ignoreCase = true) }
                )
    }

    override fun onCreate() {
        // Both are set before super.onCreate, so they are already in place while the base class
        // initialises.
        versionCode = 1260713182
        versionName = "7.10.0"
        super.onCreate()
        //检查资源文件
        // Check resource files
        ResChecker.checkRes(this)
        // Give SoLoader the merged native library mapping before it is initialised
        synchronized(SoLoader::class.java) {
            SoLoader.init(this, OpenSourceMergedSoMapping)
        }
        SoLoader.init(this, initFlag)
        FinalizerWatchdogDaemonKiller.kill()
        ActivityThreadHooker.hook("")
    }

    /**
     * APM is told of creation before the base class's primary setup, and the instance is
     * registered only after that setup.
     */
    override fun onPrimaryCreate() {
        LibApm.onApplicationOnCreate(this)
        super.onPrimaryCreate()
        setInstance(this)
    }

    override fun onPrimaryLowMemory() {
        super.onPrimaryLowMemory()
        // On low memory, Glide's in-memory image cache is freed.
        Glide.get(this).clearMemory()
    }

    override fun startAlphaTaskManager(phoneNumber: String?) {
        if (TextUtils.isEmpty(phoneNumber)) {
            AlphaTaskManager.start(this, InitTaskList.getTaskList())
        } else {
            // The non-null assertion holds because TextUtils.isEmpty returns true for null.
            AlphaTaskManager.start(this, InitTaskList.getTaskList(),
                null, phoneNumber!!)
        }
    }

    override fun getSharedPreferences(name: String, mode: Int): SharedPreferences {
        return if (isSpecialDevice) {
            // This file stays in the platform SharedPreferences, all others are backed by DataStore
            if (name == "key_app_env") {
                super.getSharedPreferences(name, mode)
            } else {
                // The lock means two threads asking for the same name get one instance, not two.
                synchronized(sharedPrefsMap) {
                    sharedPrefsMap.value.getOrPut(name) { DataStoreSharedPreferences(this, name) }
                }
            }
        } else {
            super.getSharedPreferences(name, mode)
        }
    }

    /**
     * On listed devices, the cached instance's init job and scope are cancelled and its listeners
     * cleared before it leaves the cache. Then the DataStore file is deleted, for example "user"
     * maps to files/datastore/user.preferences_pb. The result is File.delete's result, or false if
     * deleting throws.
     */
    override fun deleteSharedPreferences(name: String): Boolean {
        return if (isSpecialDevice) {
            sharedPrefsMap.value[name]?.let { dataStore ->
                dataStore.initJob?.cancel()
                dataStore.scope.cancel()
                dataStore.listeners.clear()
            }
            sharedPrefsMap.value.remove(name)
            try {
                val file = File(filesDir, "datastore/$name.preferences_pb")
                file.delete()
            } catch (e: Exception) {
                Logger2.e(
                    "ShellApplication",
                    "Failed to delete SharedPreferences: $name",
                    e
                )
                false
            }
        } else {
            super.deleteSharedPreferences(name)
        }
    }

    override fun moveSharedPreferencesFrom(sourceContext: Context, name: String): Boolean {
        return if (isSpecialDevice) {
            // Listed devices keep preferences in DataStore, so nothing is moved and false is
            // returned.
            false
        } else {
            super.moveSharedPreferencesFrom(sourceContext, name)
        }
    }

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
        // When both the device and the target SDK are 34 or higher, Android requires an export
        // flag on context-registered receivers, so RECEIVER_EXPORTED is passed.
        if (Build.VERSION.SDK_INT >= 34
            && applicationInfo.targetSdkVersion >= 34) {
            return registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            return super.registerReceiver(receiver, filter)
        }
    }

    override fun getCodePushData(): String {
        try {
            var versionLabel = ""
            val manager = CodePushUpdateManager(BaseApplication.get().filesDir.absolutePath)
            val pack: JSONObject? = manager.currentPackage
            // A package without a "label" key makes JSONObject.get throw, so that case reaches the
            // catch and also returns the empty string.
            if (pack != null && pack.get("label") != null) {
                versionLabel = pack.get("label").toString()
            }
            return versionLabel
        } catch (e: Exception) {
            Logger2.e("CodePushLabel", "Unable to retrieve CodePush Label", e)
        }
        return ""
    }

    override val reactNativeHost: ReactNativeHost get() {
        // The host is built on first access and the same instance is returned afterwards.
        if (reactNativeHostInstance == null) {
            reactNativeHostInstance = AppReactNativeHost(this)
        }
        return reactNativeHostInstance!!
    }
}
