package web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.galviza.jalrevo.ui.activity.WebViewActivity

/**
 * The common web page's chrome client: a page's file chooser opens the photo picker, whose result
 * the page delivers back (WebViewActivity.deliverFileResult).
 */
class WebChromeClientImpl(private val activity: WebViewActivity) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser still waiting is answered as cancelled before the new one takes its place.
        activity.deliverFileResult(null)
        activity.filePathCallback = filePathCallback
        activity.openPhotoPicker(null)
        return true
    }
}
