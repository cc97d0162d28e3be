/*
 * Sends activity results that carry the bridge's request code back to its stored callbacks. A
 * cancelled result calls the cancel callback with "cancel". Any other result code builds a map
 * from the intent's "result" extra and passes it to the done callback. Both callbacks are then
 * cleared, so each pending pair fires at most once. Exceptions are only printed.
 */
package fendenex

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.WritableMap
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge
import logging.Logger2

internal class ActivityResultListener(private val bridge: PPRNBridge) : BaseActivityEventListener() {
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        Logger2.log("PPRNBridge", 3, "onActivityResult >>> requestCode=$requestCode")
        try {
            if (requestCode == this.bridge.REQUEST_CODE) {
                // If no done callback is set, nothing is invoked, even for a cancelled result.
                if (this.bridge.mDoneCallback != null) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        this.bridge.mCancelCallback?.invoke("cancel")
                    } else {
                        val map: WritableMap = Arguments.createMap()
                        if (data != null) {
                            val extras = data.extras
                            if (extras != null) {
                                // A Long or Int extra is stored as a string, for example 42
                                // becomes "42". Extras of any other type are dropped, and the done
                                // callback then gets an empty map.
                                when (val result = extras.get("result")) {
                                    is String -> map.putString("result", result)
                                    is Long -> map.putString("result", result.toString())
                                    is Int -> map.putString("result", result.toString())
                                    is Boolean -> map.putBoolean("result", result)
                                }
                            }
                        }
                        this.bridge.mDoneCallback?.invoke(map)
                    }
                }
                // The callbacks are cleared for every result with a matching request code,
                // including when no done callback was set.
                this.bridge.mCancelCallback = null
                this.bridge.mDoneCallback = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
