/*
 * Routes WebView chrome callbacks to one of several host screens, with the constructor index
 * choosing both the cast and the reaction in each callback. Progress updates drive progress bars,
 * or at 100 hide loading dialogs, enable a submit button, replay a push message or post a
 * follow-up task. A title update sets the merchant screen's title bar. A file chooser request from
 * the chat host becomes a photo-picking navigation. In each callback, an index with no branch
 * falls back to the WebChromeClient default, so for example index 4 gets default progress
 * handling.
 */
package app.ui.verify

import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.debug.DispatchRunnable
import app.permission2.PrivacyPermissionDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUp3Activity
import com.galviza.jalrevo.account.ui.fragment.quota.Tier3QuotaAgreementFragment
import com.galviza.jalrevo.core.ui.fragment.verify.AddLinkCardWebFragment
import com.galviza.jalrevo.core.viewmodel.PayResultLotteryView
import com.galviza.jalrevo.echat.EchatActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity

/**
 * The index fixes host's type: 0 AddLinkCardWebFragment, 1 PayResultLotteryView, 2
 * JalreVoLevelUp3Activity, 3 Tier3QuotaAgreementFragment, 4 EchatActivity, 5
 * ThirdPartyMerchantActivity, 6 PrivacyPermissionDialog. A mismatched host throws
 * ClassCastException at the cast.
 */
class ChromeClientHost(
    private val host: Any,
    private val index: Int
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, progress: Int) {
        when (index) {
            0 -> {
                super.onProgressChanged(view, progress)
                // The cast runs on every progress update, not only at 100, so a wrong host fails
                // on the first update.
                val fragment = host as AddLinkCardWebFragment
                // At exactly 100 the bar is hidden; any other value shows it at that position, so
                // a progress of 40 shows the bar at 40.
                if (progress == 100) fragment.progressBar.setVisibility(android.view.View.GONE)
                else {
                    fragment.progressBar.setVisibility(android.view.View.VISIBLE)
                    fragment.progressBar.setProgress(progress)
                }
            }
            1 -> {
                super.onProgressChanged(view, progress)
                if (progress == 100) {
                    val activity = host as PayResultLotteryView
                    // The push message stored on the host is delivered only once loading reaches
                    // 100; when none is stored, nothing happens.
                    val pushMessage = activity.pushMessage
                    if (pushMessage != null) {
                        activity.onReceivePushMessage(pushMessage)
                    }
                }
            }
            2 -> {
                super.onProgressChanged(view, progress)
                if (progress == 100) (host as JalreVoLevelUp3Activity).showLoadingDialog(false)
            }
            3 -> {
                super.onProgressChanged(view, progress)
                if (progress == 100) {
                    val fragment = host as Tier3QuotaAgreementFragment
                    fragment.showLoadingDialog(false)
                    // Both binding and submitButton may be null; the safe calls then skip enabling
                    // the button while the loading dialog is still dismissed.
                    fragment.binding?.submitButton?.setEnabled(true)
                }
            }
            5 -> {
                super.onProgressChanged(view, progress)
                val activity = host as ThirdPartyMerchantActivity
                // Unlike index 0, this branch tests progress < 100, so any value of 100 or more
                // hides the bar.
                if (progress < 100) {
                    activity.progressBar.setVisibility(android.view.View.VISIBLE)
                    activity.progressBar.setProgress(progress)
                } else {
                    activity.progressBar.setVisibility(android.view.View.GONE)
                }
            }
            6 -> {
                super.onProgressChanged(view, progress)
                if (progress == 100) {
                    val dialog = host as PrivacyPermissionDialog
                    // The follow-up work is posted as DispatchRunnable index 9 onto the loading
                    // view's queue and runs after this callback returns; a null loadingView skips
                    // it.
                    dialog.loadingView?.post(DispatchRunnable(dialog, 9))
                }
            }
            else -> super.onProgressChanged(view, progress)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (index) {
            5 -> {
                super.onReceivedTitle(view, title)
                // Null or empty titles are ignored, so the title bar keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    (host as ThirdPartyMerchantActivity).titleBar.setTitle(title)
                }
            }
            else -> super.onReceivedTitle(view, title)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean = when (index) {
        4 -> {
            val activity = host as EchatActivity
            // The callback is kept on the host across the navigation, and this branch returns true
            // without answering it.
            activity.filePathCallback = filePathCallback
            try {
                ARouter.getInstance().build("/account/setUserPhoto")
                    .withBoolean("crop_photo", false)
                    .withBoolean("origin_photo", true)
                    .withBoolean("photoBig", true)
                    .navigation(activity, 254)
                true
            } catch (e: Exception) {
                // Returning true commits to invoking filePathCallback, so on a navigation failure
                // the stored copy is cleared and the callback is answered with null right away.
                activity.filePathCallback = null
                filePathCallback?.onReceiveValue(null)
                true
            }
        }
        else -> super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
