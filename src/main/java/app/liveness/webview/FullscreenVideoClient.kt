/*
 * Moves a web page's fullscreen video view into the activity's content view and back again.
 * onShowCustomView stores the view and its callback in the inherited customView and
 * customViewCallback fields. It then unlocks orientation, hides the system bars, adds the view to
 * the content view, hides the web view and registers for lifecycle events. onHideCustomView undoes
 * each of these steps and restores originalOrientation. A non-null customView marks fullscreen as
 * active, and both methods check it before doing anything.
 */
package app.liveness.webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import com.reactnativecommunity.webview.RNCWebView

@Suppress("DEPRECATION")
class FullscreenVideoClient(
    view: RNCWebView,
    private val activity: Activity,
    private val originalOrientation: Int
) : CustomViewChromeClient(view) {

    /**
     * Supplies a blank 50x50 ARGB bitmap as the poster shown before video playback.
     */
    override fun getDefaultVideoPoster(): Bitmap =
        Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)

    override fun onHideCustomView() {
        // Returns without doing anything when no custom view is showing, so a repeated hide
        // changes nothing.
        if (customView == null) return

        val content = webView.themedReactContext.currentActivity!!
            .findViewById<ViewGroup>(android.R.id.content)

        // When the content view and the web view have different root views, the web view's whole
        // root is shown again; otherwise only the web view itself is.
        if (content.rootView != webView.rootView) {
            webView.rootView.visibility = View.VISIBLE
        } else {
            webView.visibility = View.VISIBLE
        }

        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        content.removeView(customView)
        // The !! relies on onShowCustomView having set the callback together with customView.
        customViewCallback!!.onCustomViewHidden()
        customView = null
        customViewCallback = null
        activity.requestedOrientation = originalOrientation
        webView.themedReactContext.removeLifecycleEventListener(this)
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // A second show request while one is active is refused by telling the new callback at once
        // that its view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }

        customView = view
        customViewCallback = callback

        // Lets the video rotate freely; onHideCustomView restores the orientation passed into the
        // constructor.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        view.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // Allows the video to draw beyond the window's normal bounds; onHideCustomView clears this
        // flag.
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        view.setBackgroundColor(Color.BLACK)

        val content = webView.themedReactContext.currentActivity!!
            .findViewById<ViewGroup>(android.R.id.content)
        content.addView(view, CustomViewChromeClient.FULLSCREEN_LAYOUT_PARAMS)

        if (content.rootView != webView.rootView) {
            webView.rootView.visibility = View.GONE
        } else {
            webView.visibility = View.GONE
        }

        // Registers this client as a lifecycle listener; onHideCustomView removes it again.
        webView.themedReactContext.addLifecycleEventListener(this)
    }
}
