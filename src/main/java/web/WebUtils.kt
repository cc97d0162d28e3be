package web

import app.drawee.AppUtils2

/** Opens an H5 page in the app's web view with its navigation bar and title. */
object WebUtils {

    @JvmStatic
    fun openWebPageWithTitle(url: String?, title: String?) {
        if (url.isNullOrEmpty()) return
        AppUtils2.openWebViewWithTitle(url, title ?: "")
    }
}
