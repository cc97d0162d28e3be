package com.jalrevo.lib.bridgewrapper.statusbar

import androidx.annotation.Keep
import androidx.core.view.WindowInsetsControllerCompat
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Sets the status bar's icons for the page's colours: "dark" icons for a light page, "light"
 * icons for a dark one.
 */
@Service(alias = ["/statusBar/setTheme"], function = [IBridge::class])
open class StatusBarThemeBridge : SyncBridge<StatusBarThemeBridge.ThemeParam?>() {

    @Keep
    data class ThemeParam(val theme: String?)

    override fun handle(param: ThemeParam?, callback: IBridgeCallback?) {
        val ac = activity ?: run {
            callbackError("activity is null")
            return
        }
        val darkIcons = when (param?.theme?.lowercase()) {
            "dark" -> true
            "light" -> false
            else -> {
                callbackError("theme must be dark or light")
                return
            }
        }
        ac.runOnUiThread {
            WindowInsetsControllerCompat(ac.window, ac.window.decorView).isAppearanceLightStatusBars = darkIcons
        }
        sendResult(null)
    }
}
