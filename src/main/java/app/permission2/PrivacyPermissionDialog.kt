/*
 * Shows a permission policy web page in a dialog anchored at the bottom that cannot be cancelled.
 * It passes the user's choice to the callback as a one-element Boolean array, then dismisses.
 * Close and decline send false, and accept sends true. The dialog exposes its spinner and accept
 * button through the panel properties and passes itself to the web chrome client.
 */
package app.permission2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog3.BaseDialog
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.ui.verify.ChromeClientHost
import app.ui.verify.MultiModeWebViewClient
import app.util.CompleteActions
import app.view.setClickListeners
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.viewmodel.ActivityWebView
import com.wang.avi.AVLoadingIndicatorView
import loading.LoadingButtonPanel
import com.galviza.jalrevo.R

class PrivacyPermissionDialog(
    activity: FragmentActivity?,
    val callback: CompleteActions
) : BaseDialog(activity, LayoutIds.main_dialog_pre_install_build_privacy), LoadingButtonPanel {

    // 使用委托缓存 View
    private val tvNo: TextView? by lazy { findViewById<TextView>(ViewIds.tvNo) }
    private val tvYes: TextView? by lazy { findViewById<TextView>(ViewIds.tvYes) }
    private val imageViewLoading: AVLoadingIndicatorView? by lazy { findViewById<AVLoadingIndicatorView>(R.id.imageViewLoading) }
    private val flContent: LinearLayout? by lazy { findViewById<LinearLayout>(R.id.fl_content) }
    private val ivClose: ImageView? by lazy { findViewById<ImageView>(ViewIds.imageViewClose) }

    /** Shown while the policy page loads; hidden with tvYes enabled once it has loaded. */
    override val loadingView: View? get() = imageViewLoading
    override val actionButton: View? get() = tvYes

    /** The context the content was built with (Dialog's own mContext is not reachable here). */
    private var mContext: Context? = null

    override fun initContent(context: Context) {
        mContext = context
        showAtBottom(window)

        // Back presses and outside touches cannot close the dialog. The only way out left here is
        // the click handler, which reports a choice before dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // One listener serves all three views and tells them apart by view id.
        setClickListeners(View.OnClickListener { v ->
            when (v.id) {
                ViewIds.imageViewClose, ViewIds.tvNo -> {
                    callback.onComplete(arrayOf<Boolean?>(false))
                    // The callback runs first, so it sees the answer while the dialog is still
                    // showing.
                    super.dismiss()
                }

                ViewIds.tvYes -> {
                    callback.onComplete(arrayOf<Boolean?>(true))
                    super.dismiss()
                }
            }
        }, ivClose, tvNo, tvYes)

        imageViewLoading?.visibility = View.VISIBLE
        // Accept stays disabled until the policy page has loaded
        tvYes?.isEnabled = false

        // The web view is built from the dialog's own context and added to the content container
        // before any page loads.
        val webView = ActivityWebView(this.context).apply {
            setWebChromeClient(ChromeClientHost(this@PrivacyPermissionDialog, 6))
        }
        flContent?.addView(webView)

        // The same resolved URL goes to the web view client and to loadUrl.
        val path = AppConfig.getH5Url("/h5/policy/ng/permission")
        webView.apply {
            setWebViewClient(MultiModeWebViewClient(path))
            loadUrl(path)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
