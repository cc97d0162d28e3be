/*
 * Shows the CashBox deposit screen. It prefills the amount passed in through the arguments, wires
 * up the amount field, the agreement checkbox and two mirrored auto-save switches, and observes
 * the CashBoxViewModel's LiveData streams. initView registers the listeners and observers, and
 * initData starts the requests whose results reach those observers. Most observers only rebuild
 * the agreement text through setupAgreementText, while the rule and campaign streams store their
 * unwrapped payloads in cashBoxBeforeOrderConfig and autoTransferConfig. Each view is looked up
 * lazily from the fragment's view, so a lookup read before the view exists yields null and keeps
 * that null from then on.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import app.callback.CheckedChangeHandler
import app.cashbox.CashBoxBeforeOrderConfigFetcher
import app.cashbox.CashBoxRemainingBalanceFetcher
import app.cashbox.InterestSwitchQuery
import app.cashbox.UserAssetsAmountQuery
import com.facebook.imagepipeline.nativecode.runRequest
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.core.config.UrlConfig
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxBeforeOrderConfigResp
import com.galviza.jalrevo.valrebex.ui.activity.AmountInputWatcher
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity
import com.galviza.jalrevo.valrebex.ui.view.CashBoxEstimatedInterestView
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.util.ValueHolder
import icons.jalrevo.IconResources
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources7.ViewIds
import app.event.EventPoster
import app.theme.ColorRes2

class CashBoxDepositFragment : BaseMvvmFragment<CashBoxViewModel>() {

    companion object {
        /**
         * Stores the two values under the keys from_activity and total_back_amount, which initView
         * reads back; backAmount becomes the prefilled deposit amount.
         */
        fun newInstance(fromActivity: Boolean, backAmount: String) = CashBoxDepositFragment().apply {
            arguments = Bundle().apply {
                putBoolean("from_activity", fromActivity)
                putString("total_back_amount", backAmount)
            }
        }
    }

    val titleBar: PpTitleBar? by lazy { view?.findViewById(ViewIds.mm_title_bar) }
    val titleTextView: TextView? by lazy { view?.findViewById(ViewIds.mm_tv_title) }
    val confirmButton: RoundedTextView? by lazy { view?.findViewById(ViewIds.mm_btn_confirm) }
    private val protocolTextView: TextView? by lazy { view?.findViewById(ViewIds.mm_tv_protocol) }
    val agreeCheckBox: CheckBox? by lazy { view?.findViewById(ViewIds.mm_cb_agree) }
    private val autoSaveAgreementView: TextView? by lazy { view?.findViewById(ViewIds.mm_auto_save_agreement) }
    val autoSaveSwitchView: SwitchCompat? by lazy { view?.findViewById(ViewIds.mm_auto_save_switch) }
    /**
     * The two switches show the same auto-save choice, and the click listeners in initView copy
     * each one's state onto the other.
     */
    val autoSaveSwitch: SwitchCompat? by lazy { view?.findViewById(ViewIds.mm_auto_save_switch_guide) }
    val amountHintView: RoundedTextView? by lazy { view?.findViewById(ViewIds.mm_tv_hint) }
    val detailView: View? by lazy { view?.findViewById(ViewIds.mm_cash_box_rule_info) }
    val interestView: CashBoxEstimatedInterestView? by lazy { view?.findViewById(ViewIds.estimated_interest_view) }
    val summaryView: View? by lazy { view?.findViewById(ViewIds.summary) }

    /**
     * Set by the ruleLiveData observer only when the result is a SuccessResult carrying a
     * GetCashBoxBeforeOrderConfigResp with non-null data; otherwise it stays null or keeps its
     * earlier value.
     */
    var cashBoxBeforeOrderConfig: GetCashBoxBeforeOrderConfigResp.CashBoxBeforeOrderConfig? = null
    /**
     * Set by the campaignDetailLiveData observer only when the result is a SuccessResult wrapping
     * a CommonBeanResult whose data is a GetAutoTransferConfigResp.
     */
    var autoTransferConfig: GetAutoTransferConfigResp? = null

    /**
     * When true and the host is not CashBoxMainActivity, onBackPressed routes to the cash box main
     * activity before finishing.
     */
    var fromActivity: Boolean = false

    val amountInput: AmountEditText? by lazy { view?.findViewById(ViewIds.mm_et_amount) }

    /**
     * Amount read from total_back_amount, or empty when that argument is absent; it is handed to
     * the interest view again each time interestLiveData emits.
     */
    var interestBackAmount = ""

    override fun getLayoutId(): Int = LayoutIds.mm_cash_box_deposit_fragment

    override fun initView(): Int {
        StatisticsUtil.getInstance().trackView("CashBox_Save_View")
        // Only a CashBoxMainActivity host has its ad flag turned off; any other host is left as it
        // is.
        if(activity is CashBoxMainActivity){
            (activity as CashBoxMainActivity).shouldShowAd = false
        }

        titleBar?.setBackIcon(
            IconResources.pay_ArrowLeft,
            colorInt(ColorRes2.ppColorTextPrimary, context)
        )

        // Missing arguments fall back to false and an empty amount.
        fromActivity = arguments?.getBoolean("from_activity") ?: false
        interestBackAmount = arguments?.getString("total_back_amount", "") ?: ""
        amountInput?.setText(interestBackAmount)
        interestView?.setInterestBackAmount(interestBackAmount)
        // With a prefilled amount, the confirm button follows the checkbox state. With an empty
        // amount, its enabled state is not changed here.
        if (!TextUtils.isEmpty(amountInput?.text)) {
            agreeCheckBox?.let {
                confirmButton?.isEnabled = it.isChecked
            }
        }

        setupAgreementText()

        titleBar?.setBackButtonClickListener {
            onBackPressed()
        }
        titleBar?.setRightImageView1ClickListener {
            EventPoster.route(UrlConfig.BUSINESS_GUIDE_CASHBOX)
        }
        amountInput?.addTextChangedListener(AmountInputWatcher(this, 1))
        agreeCheckBox?.setOnCheckedChangeListener(CheckedChangeHandler(this, 7))
        // A click on either switch copies its new checked state to the other one, which keeps them
        // in step; a missing partner switch is skipped.
        autoSaveSwitchView?.setOnClickListener {
            autoSaveSwitch?.isChecked = autoSaveSwitchView?.isChecked == true
        }
        autoSaveSwitch?.setOnClickListener {
            autoSaveSwitchView?.isChecked = autoSaveSwitch?.isChecked == true
        }
        // Confirm checks the amount against the pre-order limits before ordering.
        confirmButton?.setOnClickListener(CashBoxDepositClickListener(this, 4))

        // A failed or differently shaped result leaves the stored config unchanged.
        viewModel?.ruleLiveData?.observe(this, Observer { result ->
            ((result as? SuccessResult<*>)?.data as? GetCashBoxBeforeOrderConfigResp)?.data?.let { cashBoxBeforeOrderConfig = it }
        })
        viewModel?.detailLiveData?.observe(this, Observer {
            setupAgreementText()
        })
        viewModel?.ruleDetailLiveData?.observe(this, Observer {
            // Confirm is enabled only when the agreement is checked and the amount field is not
            // empty.
            confirmButton?.isEnabled = agreeCheckBox?.isChecked == true && !TextUtils.isEmpty(amountInput?.text)
        })
        viewModel?.refreshLiveData?.observe(this, Observer {
            setupAgreementText()
        })
        // A placed order goes on to the cash box cashier; a refused one shows the server's reason.
        viewModel?.orderLiveData?.observe(this, Observer {
            DepositResultObserver(this, this, 4)(it)
        })
        viewModel?.campaignDetailLiveData?.observe(this, Observer { result ->
            (((result as? SuccessResult<*>)?.data as? CommonBeanResult<*>)?.data as? GetAutoTransferConfigResp)?.let { autoTransferConfig = it }
        })
        viewModel?.autoSaveLiveData?.observe(this, Observer {
            setupAgreementText()
        })
        viewModel?.balanceLiveData?.observe(this, Observer {
            setupAgreementText()
        })
        viewModel?.interestLiveData?.observe(this, Observer {
            interestView?.setInterestBackAmount(interestBackAmount)
        })
        viewModel?.toastLiveData?.observe(this, Observer {
            setupAgreementText()
        })

        return 0
    }

    /**
     * Each request delivers to a LiveData that initView observes: the pre-order config to
     * ruleLiveData, the asset amount to refreshLiveData, the remaining balance to toastLiveData
     * and the interest switch to interestLiveData.
     */
    override fun initData() {
        viewModel?.loadRecords()
        viewModel?.let { it.runRequest({ CashBoxBeforeOrderConfigFetcher(1).fetch() }, it.ruleLiveData) }
        // loadDetail gets the amount field's long value; when the field is not found, no detail is
        // loaded.
        if(amountInput != null){
            viewModel?.loadDetail(amountInput!!.long)
        }
        viewModel?.let { it.runRequest({ UserAssetsAmountQuery() }, it.refreshLiveData) }
        viewModel?.loadCampaign()
        viewModel?.let { it.runRequest({ CashBoxRemainingBalanceFetcher().fetch() }, it.toastLiveData) }
        viewModel?.let { it.runRequest({ InterestSwitchQuery() }, it.interestLiveData) }
    }

    /**
     * Inside CashBoxMainActivity this only pops the fragment back stack. Under any other host it
     * finishes the activity, first routing to the cash box main activity when fromActivity is set.
     */
    fun onBackPressed(){
        if (activity is CashBoxMainActivity) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            if (fromActivity) {
                EventPoster.route("/manage_money/cash_box_main_activity")
            }
            activity?.finish()
        }
    }

    /**
     * Rebuilds both agreement texts from the current amount, so it runs again each time one of the
     * observed streams emits. A missing amount field is formatted as 0.
     */
    fun setupAgreementText() {
        val activeColor = colorInt(ColorRes2.ppColorTextDisable, requireContext())
        // LinkMovementMethod is what lets the click spans below receive taps.
        protocolTextView?.movementMethod = LinkMovementMethod.getInstance()
        val amount = amountInput?.long ?: 0L
        val stringId = StringIds.mm_cash_box_protocol
        // The protocol string uses the formatted amount as its format argument.
        val protocol = getString(stringId, CommonUtils.formatCurrency(amount, false))
        // setForegroundColor applies to the segment just appended, so only the protocol sentence
        // and "and" are greyed. The two link phrases keep the default color and carry the click
        // spans.
        protocolTextView?.text = SpanUtils()
            .append(protocol)
            .setForegroundColor(activeColor)
            .appendSpace(SizeUtils.dp2px(4f))
            .append("Terms and Conditions for CashBox")
            .setClickSpan(CashBoxProtocolSpan(this))
            .appendSpace(SizeUtils.dp2px(4f))
            .append("and")
            .setForegroundColor(activeColor)
            .appendSpace(SizeUtils.dp2px(2f))
            .append("Privacy & Cookie Policy")
            .setClickSpan(CashBoxLinkSpan(this, 0))
            .create()

        // The auto-save agreement is built only if its view exists; richText receives the
        // sentence, the phrase to link and a CashBoxLinkSpan.
        autoSaveAgreementView?.let {
            val autoSaveAgreement =
                getString(StringIds.mm_cashbox_auto_save_transfer_agreement)
            ValueHolder.defaults.richText(
                it,
                autoSaveAgreement,
                "Automatic Saving Service Agreement",
                CashBoxLinkSpan(this, 1)
            )
        }
    }


}
