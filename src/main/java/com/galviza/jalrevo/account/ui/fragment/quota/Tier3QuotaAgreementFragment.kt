/*
 * Shows a tier-3 quota agreement page in a web view, passing the requested amount from the
 * fragment arguments to the page as a query parameter. createViewBinding inflates the layout,
 * checks that the button, title bar and web view exist and stores the binding. initView then reads
 * the arguments, configures the web view, loads the page and adjusts the title bar and button, and
 * initData attaches the submit click handler. Both reach views only through the binding field, so
 * they do nothing until createViewBinding has set it.
 */
package com.galviza.jalrevo.account.ui.fragment.quota

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.quota2.FragmentClickListener
import app.account.res.LayoutIds
import app.resources9.ResourceIds
import app.ui.verify.ChromeClientHost
import app.ui.verify.MultiModeWebViewClient
import app.util.AppCommonUtils
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.databinding.AcFragmentT3QuotaAgreementBinding
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.viewmodel.ActivityWebView
import com.galviza.jalrevo.core.web.WebJsCallback
import com.galviza.jalrevo.custom_view.utils.string

class Tier3QuotaAgreementFragment : BaseFragment() {

    companion object

    /**
     * Set only by createViewBinding; it is null before that, and every use goes through safe
     * calls.
     */
    var binding: AcFragmentT3QuotaAgreementBinding? = null

    /**
     * Read from "extra_amount" in initView, and 0 when there are no arguments; it goes straight
     * into the page URL, so 5000 gives "...indemnity?amount=5000".
     */
    var amount = 0L
    /**
     * When true, the submit button's text is replaced by the core_confirm string.
     */
    var extraFlag = false

    override fun getLayoutId(): Int = 0

    override fun initView(): Int {
        amount = arguments?.getLong("extra_amount") ?: 0L
        extraFlag = arguments?.getBoolean("extra_flag") ?: false

        binding?.webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding?.webView?.setJsCallback(WebJsCallback(activity, binding?.webView, null))
        showLoadingDialog(true)
        binding?.webView?.setWebChromeClient(ChromeClientHost(this, 3))

        // The same url string is handed to the web view client and then loaded, so the client is
        // built with the address actually being opened.
        val url = AppConfig.buildUrl("/h5/conditions/ng/indemnity?amount=${amount}")
        binding?.webView?.setWebViewClient(MultiModeWebViewClient(url))
        binding?.webView?.loadUrl(url)

        if (AppCommonUtils.isDarkMode()) {
            binding?.webView?.addJavascriptInterface(true, "themeDark")
        }
        binding?.titleBarView?.setBackButtonClickListener(
            FragmentClickListener(
                this,
                1
            )
        )

        if (extraFlag) {
            binding?.submitButton?.text = ResourceIds.core_confirm.string(
                activity
            )
        }
        return 0
    }

    /**
     * Required children are looked up one at a time, and id always holds the last id tried. On the
     * first missing view it drops to the throw below with that id. The root must be a
     * ConstraintLayout, or the cast throws.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_t3_quota_agreement, container, false)
        var id = app.account.res.ResourceIds.btnNext
        val btnNext = ViewBindings.findChildViewById<PpButton>(view, id)
        if (btnNext != null) {
            id = app.account.res.ResourceIds.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id)
            if (titleBar != null) {
                id = app.account.res.ResourceIds.webView
                val webView = ViewBindings.findChildViewById<ActivityWebView>(view, id)
                if (webView != null) {
                    val result = AcFragmentT3QuotaAgreementBinding(view as ConstraintLayout, btnNext, titleBar, webView)
                    binding = result
                    return result
                }
            }
        }
        // id is the view that was not found, so the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        binding?.submitButton?.setOnClickListener(FragmentClickListener(this, 0))
    }


}
