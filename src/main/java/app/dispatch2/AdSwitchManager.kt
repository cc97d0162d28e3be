package app.dispatch2

import android.content.Context
import android.webkit.CookieManager

/**
 * Process-wide switch for the WebView-backed features (ad views, the permission dialog, the RN
 * network setup). [context] is set by the application before any of them runs.
 */
object AdSwitchManager {

    @JvmField
    val instance: AdSwitchManager = this

    @JvmField
    var context: Context? = null

    private var webViewAvailable: Boolean? = null

    val primary: Context?
        get() = context

    /**
     * The first call loads the WebView provider; a device without one throws there, and the answer
     * is kept for the rest of the process.
     */
    @JvmStatic
    @Synchronized
    fun isWebViewAvailable(): Boolean {
        webViewAvailable?.let { return it }
        val available = try {
            CookieManager.getInstance()
            true
        } catch (e: Throwable) {
            false
        }
        webViewAvailable = available
        return available
    }

    /**
     * The switched features all render in a WebView, so they are on only where one can load.
     */
    @JvmStatic
    fun isEnabled(): Boolean = isWebViewAvailable()
}
