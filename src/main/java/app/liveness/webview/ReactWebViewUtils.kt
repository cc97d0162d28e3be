/*
 * Returns the id of a WebView's parent view as its React tag, or -1 when the parent is not a View.
 */
package app.liveness.webview

import android.view.View
import android.webkit.WebView
import kotlin.jvm.JvmStatic

/**
 * WebView 工具类
 */

object ReactWebViewUtils{
    /**
     *  获取 reactTag
     */
    @JvmStatic
    fun getReactTagFromWebView(webView: WebView): Int {
        return (webView.parent as? View)?.id ?: -1
    }
}
