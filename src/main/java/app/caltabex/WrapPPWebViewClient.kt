/*
 * Wraps a PPWebViewClient and forwards WebViewClient callbacks to delegate, with SSL errors
 * forwarded only in some cases. Page start, page finish and GET resource interception also feed
 * the optional perfCollector and keep jsInterface's currentUrl in step. On each load,
 * collectPerfStart resets the counters and stamps the start time, and shouldInterceptRequest
 * counts GET resources and cache hits under the collector's lock. collectPerfFinal then runs a
 * script in the page and hands its result to a PerfMetricsCallback. delegate must be assigned
 * before the first callback.
 */
package app.caltabex

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger2
import com.jalrevo.lib.webview.container.PPWebViewClient
import com.galviza.jalrevo.core.web.JsInterface

class WrapPPWebViewClient : WebViewClient() {

    /**
     * lateinit: any callback that arrives before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var delegate: PPWebViewClient

    var perfCollector: CaltaBexCollector? = null

    var jsInterface: JsInterface? = null

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // The URL is recorded on history updates, on page start and on page finish, always before
        // the delegate runs; a null URL leaves the previous value in place.
        if (url != null) jsInterface?.currentUrl = url
        delegate.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onFormResubmission(
        view: WebView?,
        dontResend: Message?,
        resend: Message?
    ) {
        delegate.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        delegate.onLoadResource(view, url)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        delegate.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (url != null) jsInterface?.currentUrl = url
        // Metrics are gathered before the delegate's onPageFinished runs.
        collectPerfFinal(view, url)
        delegate.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url != null) jsInterface?.currentUrl = url
        // Counters are reset before the delegate handles the start, so requests of the new page
        // are counted from zero.
        collectPerfStart(url)
        delegate.onPageStarted(view, url, favicon)
    }

    private fun collectPerfStart(url: String?) {
        val c = perfCollector ?: return
        if (c.disabled) return
        // Reset under the collector's monitor, which shouldInterceptRequest also holds while
        // incrementing.
        synchronized(c) {
            c.resourceCount = 0
            c.cacheHitCount = 0
        }
        // navStartMillis feeds the native page cost. navStartNanos marks this particular load, so
        // later checks can tell one navigation from the next.
        c.navStartMillis = android.os.SystemClock.elapsedRealtime()
        c.timingReported = false
        c.navStartNanos = android.os.SystemClock.elapsedRealtimeNanos()
        // 初始化耗时只输出一次
        if (!c.initLogged) {
            c.initLogged = true
            val newestNavStart = c.navStartMillis
            // Example: a startTimeMillis of 5000 and a navigation start of 5350 give 350 ms. A
            // start time later than the navigation is clamped to 0.
            c.initCostMillis = (newestNavStart - c.startTimeMillis).coerceAtLeast(0)
            Logger2.log("CaltaBexCollector", Log.DEBUG,
                "web perf engine init cost: ${c.initCostMillis} ms, url=$url")
        }
    }

    private fun collectPerfFinal(view: WebView?, url: String?) {
        val c = perfCollector ?: return
        // Skips when collection is off, when there is no view to run the script in, or when the
        // URL is blank.
        if (c.disabled || view == null || url.isNullOrBlank()) return
        // Only http and https pages are measured ("https" also starts with "http"); pages such as
        // about: or file: are ignored.
        if (!url.startsWith("http", ignoreCase = true)) return
        // At most one report is made per page start while timingReported stays set.
        if (c.timingReported) return
        // 从 onPageStarted 到 onPageFinished 的耗时
        val nativePageCostMs = (SystemClock.elapsedRealtime() - c.navStartMillis).coerceAtLeast(0)
        val loadStartNanos = c.navStartNanos
        // Re-checks the flags and the start stamp just before issuing the script, so no script is
        // started for a load that is no longer current.
        if (c.disabled || c.timingReported || loadStartNanos != c.navStartNanos) return
        // 收集性能数据
        view.evaluateJavascript("(function() {\n" +
                    "    try {\n" +
                    "        var nav = (performance.getEntriesByType && performance.getEntriesByType('navigation')[0]) || null;\n" +
                    "        var timing = performance.timing || null;\n" +
                    "        var paints = (performance.getEntriesByType && performance.getEntriesByType('paint')) || [];\n" +
                    "        var supportsGetEntriesByType = !!(performance && performance.getEntriesByType);\n" +
                    "        var paintEntryCount = paints ? paints.length : -1;\n" +
                    "        var navigationEntryAvailable = nav ? 1 : 0;\n" +
                    "        function getPaint(name) {\n" +
                    "            for (var i = 0; i < paints.length; i++) {\n" +
                    "                if (paints[i] && paints[i].name === name) {\n" +
                    "                    return paints[i].startTime;\n" +
                    "                }\n" +
                    "            }\n" +
                    "            return -1;\n" +
                    "        }\n" +
                    "        var fp = getPaint('first-paint');\n" +
                    "        var fcp = getPaint('first-contentful-paint');\n" +
                    "        var loadEventEnd = nav ? nav.loadEventEnd : (timing ? (timing.loadEventEnd - timing.navigationStart) : -1);\n" +
                    "        var dclEnd = nav ? nav.domContentLoadedEventEnd : (timing ? (timing.domContentLoadedEventEnd - timing.navigationStart) : -1);\n" +
                    "        var ttfb = nav ? nav.responseStart : (timing ? (timing.responseStart - timing.navigationStart) : -1);\n" +
                    "        return [fp, fcp, loadEventEnd, dclEnd, ttfb, supportsGetEntriesByType ? 1 : 0, paintEntryCount, navigationEntryAvailable].join('|');\n" +
                    "    } catch (e) {\n" +
                    "        return 'ERR|' + (e && e.message ? e.message : 'unknown');\n" +
                    "    }\n" +
                    "})();",
            PerfMetricsCallback(0, loadStartNanos, nativePageCostMs, c, view, url))
    }

    override fun onReceivedClientCertRequest(
        view: WebView?,
        request: ClientCertRequest?
    ) {
        delegate.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        delegate.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        delegate.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        delegate.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedLoginRequest(
        view: WebView?,
        realm: String?,
        account: String?,
        args: String?
    ) {
        delegate.onReceivedLoginRequest(view, realm, account, args)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // The handler is cancelled before anything else. When the failing URL differs from the
        // view's current URL, as with a subresource, the delegate is not told; it is told only for
        // the main page or when these steps throw.
        try {
            val urlStr = view?.url ?: ""
            val errorUrlStr = error?.url
            handler?.cancel()
            // The comparison ignores case. A null error URL never equals the string, so the method
            // returns.
            if (!urlStr.equals(errorUrlStr, ignoreCase = true)) {
                return
            }
        } catch (e : Exception){
            Log.e("WrapPPWebViewClient", "onReceivedSslError: ", e)
        }
        delegate.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return delegate.onRenderProcessGone(view, detail)
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        response: SafeBrowsingResponse?
    ) {
        delegate.onSafeBrowsingHit(view, request, threatType, response)
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        delegate.onScaleChanged(view, oldScale, newScale)
    }

    override fun onTooManyRedirects(
        view: WebView?,
        cancelMsg: Message?,
        continueMsg: Message?
    ) {
        delegate.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onUnhandledKeyEvent(view: WebView?, event: KeyEvent?) {
        delegate.onUnhandledKeyEvent(view, event)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return delegate.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        return delegate.shouldOverrideKeyEvent(view, event)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return delegate.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        delegate.onReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val t0 = System.currentTimeMillis()
        val res = delegate.shouldInterceptRequest(view, request)
        // Only GET requests count toward the page's resource and cache-hit totals; a null request
        // is treated as not GET.
        val isGet = "GET".equals(request?.method, ignoreCase = true)
        if (isGet) {
            // The cache source is read from the response the delegate returned. A null response or
            // a missing header counts as a miss, but the request still increments resourceCount.
            val cacheSource = res?.responseHeaders?.get("X-PP-Cache-Source")
            request?.url.toString()
            val c = perfCollector
            if (c != null) {
                // Only the exact values memory, file and okhttp_cache count as hits; matching is
                // case-sensitive.
                val isHit = when (cacheSource) {
                    "memory", "file", "okhttp_cache" -> true
                    else -> false
                }
                if (!c.disabled) {
                    // WebView calls shouldInterceptRequest on a background thread, so these
                    // increments and the reset in collectPerfStart share this lock.
                    synchronized(c) {
                        c.resourceCount++
                        if (isHit) c.cacheHitCount++
                    }
                }
            }
        }
        val uri = request?.url
        request?.method
        val elapsed = System.currentTimeMillis() - t0
        uri.toString()
        return res
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return delegate.shouldOverrideUrlLoading(view, request)
    }

}
