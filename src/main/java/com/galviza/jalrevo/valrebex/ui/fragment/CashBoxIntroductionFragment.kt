/*
 * Shows the CashBox onboarding screen, with a consent sentence linking three agreements and a
 * continue button that asks the view model to open the account. setupViewModel places the title
 * bar below the status bar, wires the back button, the checkbox and the continue button, and
 * builds the consent text. initView registers the observers. initData requests the new-member
 * config and, when the host's intent carries business=CashCoupon, a coupon write-off. A non-null
 * campaign value shows the footer, and both the status result and the write-off result re-sync the
 * continue button with the checkbox.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.callback.CheckedChangeHandler
import app.cashbox.NewMemberConfigQuery
import app.cashbox.WriteOffCashCoupon
import com.facebook.imagepipeline.nativecode.runRequest
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import app.util.StatisticsUtil
import icons.jalrevo.IconResources
import app.resources.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2

/**
 * Onboarding screen for opening a CashBox account. It must be hosted by CashBoxMainActivity,
 * because initView casts the activity unchecked and throws for any other host.
 */
class CashBoxIntroductionFragment : BaseMvvmFragment<CashBoxViewModel>() {

    companion object {}

    private val continueButton: RoundedTextView? by lazy { view?.findViewById(ViewIds.mm_btn_continue) }
    val contentView: View? by lazy { view?.findViewById(ViewIds.layout_content) }
    val bannerView: View? by lazy { view?.findViewById(ViewIds.mm_banner) }
    val descriptionView: View? by lazy { view?.findViewById(ViewIds.mm_tv_description) }
    val iconView: View? by lazy { view?.findViewById(ViewIds.mm_layout_icon) }
    private val titleBar: PpTitleBar? by lazy { view?.findViewById(ViewIds.mm_title_bar) }
    private val agreementText: TextView? by lazy { view?.findViewById(ViewIds.mm_tv_agreement_text) }
    val agreeCheckBox: CheckBox? by lazy { view?.findViewById(ViewIds.mm_cb_agree) }
    val footerView: View? by lazy { view?.findViewById(ViewIds.footer) }

    override fun getLayoutId(): Int = LayoutIds.mm_cash_box_introduction_fragment

    override fun initView(): Int {
        // Only nullness is checked, so any non-null value from the new-member query shows the
        // footer.
        viewModel?.campaignLiveData?.observe(
            this,
            Observer { result ->
                footerView?.visibility = if (result != null) View.VISIBLE else View.GONE
            }
        )
        viewModel?.statusLiveData?.observe(
            this,
            Observer {
                // Continue is enabled only while the agreement box is checked.
                continueButton?.isEnabled = agreeCheckBox?.isChecked == true
            }
        )
        viewModel?.resultLiveData?.observe(
            this,
            Observer {
                continueButton?.isEnabled = agreeCheckBox?.isChecked == true
            }
        )
        (activity as CashBoxMainActivity).shouldShowAd = true
        return 0
    }

    override fun initData() {
        viewModel?.let { it.runRequest({ NewMemberConfigQuery() }, it.campaignLiveData) }

        // The write-off is requested only under a CashBoxMainActivity host, and only when the
        // intent extra business equals CashCoupon exactly; a missing extra skips it.
        val activity = activity
        if (activity != null && activity is CashBoxMainActivity) {
            val stringExtra = activity.intent?.getStringExtra("business")
            if (stringExtra?.equals("CashCoupon") == true) {
                // Its result goes to resultLiveData, whose observer re-syncs the continue button.
                viewModel?.let { it.runRequest(WriteOffCashCoupon(false), it.resultLiveData) }
            }
        }
    }

    override fun setupViewModel(): Int {
        StatisticsUtil.getInstance().trackView("CashBox_New_View")
        titleBar?.also {
            // The cast requires the title bar to sit in a ConstraintLayout; the top margin of the
            // status bar height moves it below the status bar.
            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = BarUtils.getStatusBarHeight()
            }
            // Back closes the whole activity instead of popping a fragment.
            it.setBackButtonClickListener {
                activity?.finish()
            }
        }
        agreeCheckBox?.setOnCheckedChangeListener(CheckedChangeHandler(this, 8))
        titleBar?.setBackIcon(
            IconResources.pay_ArrowLeft,
            colorInt(ColorRes2.ppColorTextPrimary, context)
        )
        continueButton?.setOnClickListener {
            viewModel?.openCashBox()
        }

        // Only the three link phrases get the primary color and click spans; the connecting words
        // keep the default color. The index passed to AgreementClickableSpan (0, 1 or 2) is what
        // tells the three links apart.
        val activeColor = colorInt(ColorRes2.ppColorPrimary, requireContext())
        agreementText?.movementMethod = LinkMovementMethod.getInstance()
        agreementText?.text = com.horcrux.svg.ScreenHelpers.newSpan("I agree to")
            .appendSpace(SizeUtils.dp2px(2f))
            .append("Terms & Conditions")
            .setForegroundColor(activeColor)
            .setClickSpan(AgreementClickableSpan(this, 0))
            .appendSpace(SizeUtils.dp2px(2f))
            .append("and")
            .appendSpace(SizeUtils.dp2px(2f))
            .append("Privacy Policy")
            .setForegroundColor(activeColor)
            .setClickSpan(AgreementClickableSpan(this, 1))
            .appendSpace(SizeUtils.dp2px(2f))
            .append("to open a CashBox account. I also agree to the CashBox")
            .appendSpace(SizeUtils.dp2px(2f))
            .append("Auto Save Agreement")
            .setForegroundColor(activeColor)
            .setClickSpan(AgreementClickableSpan(this, 2))
            .appendSpace(SizeUtils.dp2px(2f))
            .append("to enable Auto Save.")
            .create()

        // The base setupViewModel runs only after this fragment's own view setup.
        super.setupViewModel()
        return 0
    }
}
