package com.galviza.jalrevo.core.fendenex.bridge

import android.util.Log
import com.didi.drouter.annotation.Service
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * /record/uploadexception: records an exception the RN page reports as a non-fatal Crashlytics
 * exception, its message being the reported JSON, and answers done.
 */
@Service(alias = ["/record/uploadexception"], function = [IBridge::class], priority = 1)
class RNExceptionHandlerBridge : SyncBridge<JsonObject>() {

    override fun handle(param: JsonObject?, callback: IBridgeCallback?) {
        if (param == null) {
            callbackError("exception is empty")
            return
        }
        val exception = Exception(param.toString())
        Log.e(TAG, "RN exception", exception)
        FirebaseCrashlytics.getInstance().recordException(exception)
        notifySuccess()
    }

    companion object {
        private const val TAG = "RNExceptionHandlerBridge"
    }
}
