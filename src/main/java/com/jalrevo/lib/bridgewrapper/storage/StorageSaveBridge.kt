package com.jalrevo.lib.bridgewrapper.storage

import android.content.Context
import android.content.SharedPreferences
import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.jalrevo.lib.bridge.param.StorageParam

/**
 * Saves value under key as JSON, so StorageGetBridge gives back the same type; a null value
 * removes the key.
 */
@Service(alias = ["/storage/save", "/preferences/set"], function = [IBridge::class])
open class StorageSaveBridge : SyncBridge<StorageParam?>() {

    override fun handle(param: StorageParam?, callback: IBridgeCallback?) {
        val ac = activity
        if (ac == null || param == null) {
            callbackError(if (ac == null) "activity is null" else "key is empty")
            return
        }
        val editor = preferences(ac).edit()
        if (param.value == null) {
            editor.remove(param.key)
        } else {
            editor.putString(param.key, Gson().toJson(param.value))
        }
        editor.apply()
        sendResult(null)
    }

    companion object {
        private const val PREFS_NAME = "bridge_storage"

        fun preferences(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
