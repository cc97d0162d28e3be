package com.jalrevo.lib.webview.container

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalrevo.lib.webview.cache.ICacheWebView
import com.jalrevo.lib.webview.cache.WebCacheLoader
import com.jalrevo.lib.webview.cache.WebCacheSetting

/**
 * A WebView set up in its parent: optional pull-to-refresh, a progress line, the page's cache
 * loader, JavaScript interfaces and extra headers. Build it with WebViewConfig.with(activity),
 * then loadUrl(url) or get().
 */
class WebViewConfig private constructor(
    private val activity: Activity,
    val webView: WebView,
    private val refreshLayout: SwipeRefreshLayout?,
    private val progressBar: ProgressBar?,
    private val cacheLoader: WebCacheLoader?,
    private val extraHeaders: Map<String, String>
) {
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    fun loadUrl(url: String): WebViewConfig {
        webView.loadUrl(url, extraHeaders)
        return this
    }

    fun reload() {
        webView.reload()
    }

    /**
     * Goes one page back in the WebView's history; false when there is none.
     */
    fun isBack(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK && event?.action != KeyEvent.ACTION_UP && isBack()
    }

    /**
     * Answers the page's own file chooser with what the picker returned.
     */
    fun handleFileChooser(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE_FILE_CHOOSER) {
            return
        }
        val callback = fileCallback ?: return
        fileCallback = null
        callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
    }

    fun setPullToRefreshEnabled(enabled: Boolean) {
        activity.runOnUiThread { refreshLayout?.isEnabled = enabled }
    }

    fun onResume() {
        webView.onResume()
    }

    fun onPause() {
        webView.onPause()
    }

    fun onDestroy() {
        fileCallback?.onReceiveValue(null)
        fileCallback = null
        cacheLoader?.destroy()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.stopLoading()
        webView.destroy()
    }

    private fun showFileChooser(params: WebChromeClient.FileChooserParams?, callback: ValueCallback<Array<Uri>>?): Boolean {
        fileCallback?.onReceiveValue(null)
        fileCallback = callback
        val intent = params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        return try {
            activity.startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER)
            true
        } catch (e: ActivityNotFoundException) {
            fileCallback = null
            false
        }
    }

    class Builder internal constructor(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var index = -1
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var progressColor: Int? = null
        private var chromeCallback: WebChromeCallback? = null
        private var cacheLoader: WebCacheLoader? = null
        private var pullRefresh = false
        private var customWebView: WebView? = null
        private val jsInterfaces = LinkedHashMap<String, Any>()
        private val extraHeaders = LinkedHashMap<String, String>()

        fun setWebParent(parent: ViewGroup, index: Int, layoutParams: ViewGroup.LayoutParams): Builder = apply {
            this.parent = parent
            this.index = index
            this.layoutParams = layoutParams
        }

        fun useWebProgress(color: Int): Builder = apply { progressColor = color }

        fun setWebChromeCallback(callback: WebChromeCallback?): Builder = apply { chromeCallback = callback }

        fun setCacheLoader(loader: WebCacheLoader): Builder = apply { cacheLoader = loader }

        fun setPullRefresh(enabled: Boolean): Builder = apply { pullRefresh = enabled }

        fun setCustomWebView(webView: WebView?): Builder = apply { customWebView = webView }

        fun addJavascriptInterface(name: String, obj: Any?): Builder = apply {
            if (obj != null) jsInterfaces[name] = obj
        }

        fun addExtraHeaders(key: String, value: String?): Builder = apply {
            if (value != null) extraHeaders[key] = value
        }

        fun loadUrl(url: String): WebViewConfig = get().loadUrl(url)

        /**
         * Puts the WebView (in its refresh layout, under its progress line) into the parent.
         */
        @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
        fun get(): WebViewConfig {
            val webView = customWebView ?: PPWebView(activity)
            WebCacheSetting.userAgent = webView.settings.userAgentString
            val loader = cacheLoader
            if (loader != null && webView is ICacheWebView) {
                loader.view = webView
            }
            jsInterfaces.forEach { (name, obj) -> webView.addJavascriptInterface(obj, name) }

            val refresh = if (pullRefresh) SwipeRefreshLayout(activity) else null
            val progress = progressColor?.let { color ->
                ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply {
                    max = 100
                    progressTintList = ColorStateList.valueOf(color)
                }
            }
            val holder = Holder()
            val container = FrameLayout(activity)
            if (refresh != null) {
                refresh.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                refresh.setOnRefreshListener { webView.reload() }
                container.addView(refresh, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            } else {
                container.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            progress?.let {
                val height = (2 * activity.resources.displayMetrics.density).toInt().coerceAtLeast(1)
                container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            }
            parent?.let { p ->
                val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val position = if (index in 0..p.childCount) index else -1
                p.addView(container, position, lp)
            }

            webView.webViewClient = PPWebViewClient(loader) { refresh?.isRefreshing = false }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progress?.progress = newProgress
                    progress?.visibility = if (newProgress >= 100) android.view.View.GONE else android.view.View.VISIBLE
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    chromeCallback?.onReceivedTitle(title)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    if (chromeCallback?.onShowFileChooser(webView, filePathCallback, fileChooserParams) == true) {
                        return true
                    }
                    return holder.config?.showFileChooser(fileChooserParams, filePathCallback) ?: false
                }
            }
            val config = WebViewConfig(activity, webView, refresh, progress, loader, HashMap(extraHeaders))
            holder.config = config
            return config
        }
    }

    private class Holder {
        var config: WebViewConfig? = null
    }

    companion object {
        const val REQUEST_CODE_FILE_CHOOSER = 0x5701

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
