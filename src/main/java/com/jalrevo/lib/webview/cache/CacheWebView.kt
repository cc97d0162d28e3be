/*
 * A WebView subclass that gives every instance the same settings and, before each loadUrl,
 * switches the cache loader for that url on or off. The switch comes from a per-path boolean in
 * the offline manager's shared preferences. The key is the url's first path segment, and a missing
 * value counts as enabled. A loader that ends up disabled has its data source cleared before the
 * WebView starts loading. view hands the WebView itself to ICacheWebView callers.
 */
package com.jalrevo.lib.webview.cache

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.annotation.RequiresApi

import com.jalrevo.lib.webview.cache.util.WebCacheLog
import com.jalrevo.lib.webview.offline.OfflineWebManager

@Deprecated("")
open class CacheWebView : WebView, ICacheWebView {

    /**
     * JavaScript and DOM storage are on, the cache mode is default, mixed content uses
     * compatibility mode, wide viewport with overview mode is on, built-in zoom is off and
     * password saving is off. The other three constructors repeat this block, so a change here
     * must be copied to each of them.
     */
    constructor(context: Context) : super(context) {
        settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            savePassword = false
        }
    }

    /**
     * Enables or disables the cache loader for the url's first path segment
     * from the offline preferences, and clears its data source when disabled.
     */
    private fun checkAndClearCache(url: String?) {
        if (WebCacheLog.canLog) {
            WebCacheLog.d("CacheWebView", "load url : $url")
        }
        url?.run {
            val urlUri = Uri.parse(this)
            // Takes the first path segment, or null when the path has no segments. For a path
            // /shop/index.html this gives "shop"; for a root url the result falls back to "", and
            // nothing is changed.
            val path = urlUri?.pathSegments?.run {
                if (this.lastIndex < 0) null else this[0]
            } ?: ""
            if (!TextUtils.isEmpty(path)) {
                // The loader is looked up with the full url, while the preference key below is
                // only the first segment.
                val source = WebCache.getLoader(this)
                source?.let {
                    // Defaults to true both when there are no shared preferences and when the key
                    // is absent.
                    it.enable = OfflineWebManager.getInstance().sharedPreferences?.getBoolean(path, true) ?: true
                }
                // This runs on every load while the flag is false, so the data source is cleared
                // again each time.
                if (source != null && !source.enable) {
                    source.clearDataSource()
                }
            }
        }
    }

    override fun reload() {
        super.reload()
    }

    override fun loadUrl(url: String) {
        // Runs first so the loader's flag and data source are settled before the page load begins.
        checkAndClearCache(url)
        super.loadUrl(url)
    }

    final override val view: View
        get() = this

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            savePassword = false
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            savePassword = false
        }
    }

    /**
     * The four-argument WebView constructor exists only from API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        settings.apply {
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            savePassword = false
        }
    }
}
