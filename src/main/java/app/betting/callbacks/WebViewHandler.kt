/*
 * A WebViewClient shared by two screens. One constructor sets kind 0 for the quick-bet web
 * activity and the other sets kind 1 for the chat activity. Each callback switches on kind and
 * casts the stored activity back to its type. When a page finishes, the chat loading dialog
 * closes; for quick bet, the countdown stops and the loading layout hides once the awaited URL has
 * loaded. URL loads are handed to the activity, and on API 26 and up a lost render process is
 * reported as handled.
 */
package app.betting.callbacks

import android.os.Build
import android.text.TextUtils
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.view.setVisibleOrGone
import com.galviza.jalrevo.betting.ui.activity.BettingQuickBetWebActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.viewmodel.AndroidXWebView
import com.galviza.jalrevo.echat.EchatActivity

class WebViewHandler : WebViewClient {

    private val kind: Int
    /**
     * Used in onRenderProcessGone in place of the view passed to that callback.
     */
    private val webView: WebView
    /**
     * Held as BaseActivity and cast back to the concrete screen in each branch.
     */
    private val activity: BaseActivity

    // kind=0: BettingQuickBetWebActivity variant
    constructor(view: AndroidXWebView, activity: BettingQuickBetWebActivity) : super() {
        kind = 0
        webView = view
        this.activity = activity
    }

    // kind=1: EchatActivity variant
    constructor(activity: EchatActivity, view: WebView) : super() {
        kind = 1
        this.activity = activity
        webView = view
    }

    override fun onPageFinished(view: WebView, url: String) {
        when (kind) {
            1 -> {
                // The chat loading dialog is hidden after every finished page.
                super.onPageFinished(view, url)
                (activity as EchatActivity).showLoadingDialog(false)
            }
            0 -> {
                super.onPageFinished(view, url)
                val betActivity = activity as BettingQuickBetWebActivity
                val pendingUrl = betActivity.pendingUrl
                if (pendingUrl == null) {
                    return
                }
                // An empty pending URL never matches. A pending URL p matches a finished URL equal
                // to p, or to p followed by /index.
                if (pendingUrl.length != 0 &&
                    (TextUtils.equals(url, pendingUrl) ||
                            TextUtils.equals(url, betActivity.pendingUrl + "/index") ||
                            TextUtils.equals(url, betActivity.pendingUrl + "/index"))
                ) {
                    // Stops the countdown, then hides the loading layout (this layout has no
                    // animation view to cancel).
                    val job = betActivity.countDownJob
                    if (job != null) {
                        job.cancel(null)
                    }
                    val binding3 = betActivity.binding
                    if (binding3 != null) {
                        setVisibleOrGone(binding3.loadingLayout, false)
                    }
                    // Clearing pendingUrl makes later page loads skip this block until a new URL
                    // is set.
                    betActivity.pendingUrl = null
                }
            }
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        when (kind) {
            0 -> {
                // Below API 26 the method returns false and leaves the default behavior in place.
                if (Build.VERSION.SDK_INT < 26) {
                    return false
                }
                super.onRenderProcessGone(webView as AndroidXWebView, detail)
                // Returning true tells the WebView that the loss was handled.
                return true
            }
            else -> {
                if (Build.VERSION.SDK_INT < 26) {
                    return false
                }
                super.onRenderProcessGone(webView, detail)
                return true
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Kind 0 returns the activity's decision. Kind 1 always returns true, so the WebView never
        // loads the URL itself, and a null URL is passed on as an empty string.
        when (kind) {
            0 -> {
                val handled = (activity as BettingQuickBetWebActivity)
                    .handleUrlOverride(view, url)
                return handled
            }
            else -> {
                (activity as EchatActivity).handleUrlLoading(view, url ?: "")
                return true
            }
        }
    }

    /**
     * Routes the same way as the string variant, using the request URL as text.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        when (kind) {
            0 -> {
                val url = request.url.toString()
                val handled = (activity as BettingQuickBetWebActivity)
                    .handleUrlOverride(view, url)
                return handled
            }
            else -> {
                val url = request.url.toString()
                (activity as EchatActivity).handleUrlLoading(view, url)
                return true
            }
        }
    }
}
