package com.jalrevo.lib.webview.container

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * What a page host wants to hear from the web container's chrome client.
 */
abstract class WebChromeCallback {

    /**
     * @return true when the host shows its own chooser and will answer uploadMsg itself
     */
    abstract fun onShowFileChooser(
        webView: WebView?,
        uploadMsg: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean

    abstract fun onReceivedTitle(title: String?)
}
