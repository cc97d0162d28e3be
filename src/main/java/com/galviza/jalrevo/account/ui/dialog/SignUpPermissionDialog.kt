/*
 * Shows a non-cancelable bottom dialog that loads the permission policy page in a WebView and
 * reports the user's answer through a boolean callback. initViews wires the close icon, No and Yes
 * to onViewClick, shows the loading view and disables Yes. It then hands both views to a
 * ProgressCompleteChromeClient and loads the page. Whether closing reports false or just dismisses
 * depends on confirmClose and on whether Yes is enabled.
 */
package com.galviza.jalrevo.account.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import logging.Logger2
import app.ui.verify.MultiModeWebViewClient
import app.util.AppCommonUtils
import viewutil.ClickUtils
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.viewmodel.ActivityWebView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import account.bvn.ProgressCompleteChromeClient

class SignUpPermissionDialog(
    context: Context?,
    private val confirmClose: Boolean,
    private val callback: CompleteCallback<Boolean>
) : BaseDialog(context, LayoutIds.ac_dialog_sign_up_confirm_permission) {

    private fun injectNightModeState(view: WebView?) {
        if (AppCommonUtils.isDarkMode()) {
            Logger2.log("PWebActivity", 3, "injectNightModeState: app in dark mode")
            // This runs in initViews before the page is loaded, since an interface added with
            // addJavascriptInterface appears only on later page loads.
            view?.addJavascriptInterface(true, "themeDark")
        } else {
            Logger2.log("PWebActivity", 3, "injectNightModeState: app in dark mode false")
        }
    }

    override fun initViews() {
        showAtBottom(window)
        // With back presses and outside taps blocked, the three buttons are the only way to leave
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val exitV = arrayOfNulls<View>(3)
        val tvYes: View? = findViewById<View>(ResourceIds.tvYes)
        exitV[0] = findViewById(ResourceIds.imageViewClose)
        exitV[1] = tvYes
        exitV[2] = findViewById(ResourceIds.tvNo)
        val loadingView: View? = findViewById<View>(ResourceIds.loadingView)
        val llWeb: ViewGroup? = findViewById<View>(ResourceIds.ll_web) as LinearLayout?
        ClickUtils.setClickListeners({ v ->
            onViewClick(this, tvYes, v)
        }, *exitV)
        loadingView?.visibility = View.VISIBLE
        // Disabled views do not deliver clicks, so Yes stays inert until it is re-enabled; the
        // chrome client below is given both this button and the loading view.
        tvYes?.isEnabled = false

        val webView = ActivityWebView(context)
        webView.webChromeClient =
            ProgressCompleteChromeClient(loadingView, tvYes)
        llWeb?.addView(webView)
        val url = AppConfig.getH5Url("/h5/policy/ng/permission")
        injectNightModeState(webView)
        webView.webViewClient = MultiModeWebViewClient(url)
        webView.loadUrl(url)
    }

    companion object {
        /** A tap on the close icon, No or Yes; [tvYes] is the Yes button, enabled once the page has loaded. */
        @JvmStatic
        fun onViewClick(dialog: SignUpPermissionDialog, tvYes: View?, v: View) {
            val i = v.id
            if (i == ResourceIds.imageViewClose || i == ResourceIds.tvNo) {
                // With confirmClose set and Yes enabled, the dialog stays open and the callback
                // gets false; otherwise the dialog just dismisses and the callback is not called.
                if (dialog.confirmClose && tvYes?.isEnabled == true) {
                    dialog.callback.onComplete(false)
                } else {
                    dialog.dismiss()
                }
            } else if (i == ResourceIds.tvYes) {
                // Unlike the close path, Yes notifies the callback before dismissing.
                dialog.callback.onComplete(true)
                dialog.dismiss()
            }
        }
    }
}
