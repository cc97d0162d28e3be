package web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galviza.jalrevo.ui.activity.WebViewActivity
import utils.ActivityUtils2

/**
 * The common web page's client: web addresses load in the page, other schemes (tel:, mailto:,
 * app links) open outside it; the loading state ends when a page finishes, and a failed main page
 * shows the offline page.
 */
class WebViewClientImpl(private val activity: WebViewActivity, private val startUrl: String?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            return false
        }
        ActivityUtils2.openExternalUrl(url)
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.url = url ?: startUrl
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.showLoadingDialog(false)
        activity.refreshLayout?.isRefreshing = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            activity.showLoadingDialog(false)
            view?.loadUrl("file:///android_asset/network_error.html")
        }
    }
}
