/*
 * Runs one of three activity actions, chosen by actionType, as a Runnable that can be posted to a
 * thread or handler. The same value string serves as the back-navigation argument, the bridge
 * argument, or the status-bar switch.
 */
package app.bridge

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge

// actionType: 0 = go back, 1 = RN bridge call, 2 = status bar appearance
class ActionRunnable constructor(val activity: Activity, val value: String, val actionType: Int) : Runnable {
    override fun run() {
        if (actionType == 0) {
            (activity as CustomActionCallback).goBack(value)
        } else if (actionType == 1) {
            PPRNBridge.showFlexiCashLoadingNow(activity, value)
        } else if (actionType == 2) {
            val decorView = activity.window.decorView
            val windowInsetsControllerCompat: WindowInsetsControllerCompat = WindowInsetsControllerCompat(activity.window, decorView)
            // The light-status-bar appearance (dark icons) is turned on only when value is exactly
            // "dark". Any other string, including "Dark", turns it off.
            windowInsetsControllerCompat.setAppearanceLightStatusBars(value == "dark")
        }
    }
}
