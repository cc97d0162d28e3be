package utils

import android.text.TextUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.web.WebJsCallback
import com.galviza.jalrevo.ui.activity.WebViewActivity

/**
 * What the common web page asks of the app: the theme, whether its page lets back through, and
 * opening an address outside the page.
 */
object ActivityUtils2 {

    @JvmStatic
    fun isDarkTheme(): Boolean = CommonUtils.isDarkMode()

    /**
     * Back goes through unless the page asked to handle it itself (setPendingBackPressed).
     */
    @JvmStatic
    fun allowBackPress(activity: WebViewActivity): Boolean {
        val callback = activity.webView?.jsCallback as? WebJsCallback ?: return true
        return !callback.shouldInterceptBack(null)
    }

    /** Opens [url] outside the page; an empty one does nothing. */
    @JvmStatic
    fun openExternalUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            AppCommonUtils.openUrl(url)
        }
    }
}
