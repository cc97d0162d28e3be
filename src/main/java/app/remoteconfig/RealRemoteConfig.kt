/*
 * Reads typed settings from a ConfigManager cache and refreshes that cache in the background for a
 * member id. report runs a ConfigRefreshJob on the cache's dispatcher and then tells the listener
 * whether a config came back. setUserId keeps the stored id and the cache's id the same.
 */
package app.remoteconfig

import android.util.Log
import app.signup.ui.MtnVerifyResultListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RealRemoteConfig constructor(
    private val cache: ConfigManager,
    private var memberId: String?
) : SettingsStore() {

    override fun report(listener: MtnVerifyResultListener?, vararg keys: String?) {
        val keyList = keys.filterNotNull()
        // A weak reference means a pending refresh does not keep the listener alive; if the
        // listener has been collected, the outcome is dropped.
        val weakListener = WeakReference(listener)
        GlobalScope.launch {
            val conf =
                withContext(cache.dispatcher) { ConfigRefreshJob(cache, memberId, keyList).run() }
            weakListener.get()?.onComplete(conf != null)
        }
    }

    override fun getBoolean(str: String, def: Boolean): Boolean {
        val v = cache.getString(str) ?: return def
        // For example, " Yes " becomes "yes" and returns true, while "maybe" returns def.
        return when (v.trim().lowercase()) {
            "1", "true", "t", "yes", "y" -> true
            "0", "false", "f", "no", "n" -> false
            else -> def
        }
    }

    override fun getNumber(): Number {
        // Only ProfileAccountStatus is read, and a missing value or a non-integer such as "1.5"
        // gives 0.
        val v = cache.getString("ProfileAccountStatus") ?: return 0
        return try {
            v.toInt()
        } catch (e: NumberFormatException) {
            Log.e("RC_RealRemote", "Error parsing number from config", e)
            0
        }
    }

    override fun getString(key: String, defaultValue: String) = cache.getString(key) ?: defaultValue

    override fun setUserId(s: String?) {
        memberId = s
        cache.memberId = s
    }

    companion object ConfigBootstrap
}
