/*
 * Shows the installment-repayment screen for one bill. setupView reads the card number and bill id
 * from the intent, builds the horizontal list of installment options and the agreement text, and
 * wires the clicks. processLogic then fetches the repayment plan with those two values. The
 * fetched options go into spreadList, which the adapter shares, and updateRepayViews redraws the
 * bill summary, overdue block and stamp-duty view, plus the detail rows once an option is chosen.
 * The selection, the agreement checkbox and the loaded plan together decide whether confirm is
 * enabled; EventBus is registered in setupView, released in onDestroy, and event types 327, 328
 * and 329 close the screen.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import app.log.Logger
import app.valrebex.dialog.AgreementClickableSpan
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.Response
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.credit.bean.resp.OcInsRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.OcInsRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.SpreadInfoDto
import com.galviza.jalrevo.credit.bean.resp.SpreadRepaymentPlan
import com.galviza.jalrevo.credit.bean.resp.StampDutyPromptInfo
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcInsCountAdapter
import com.galviza.jalrevo.credit.view.RepayStampDutyView
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import com.blankj.utilcode.util.BarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.merchant.handlers.ResultObserver
import app.cache.CreditRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import airtime.CreditNavigationClickListener
import app.credit.callback2.InstallmentRepayClickListener

@Route(path = "/credit_score/oc_install_repay_activity", name = "Credit OC分期还款页")
class OcInstallmentRepayActivity : BaseActivity() {

    /**
     * Exposed outside the class. onPause and onResume toggle its clickability, and both
     * updateRepayViews and the checkbox listener recompute its enabled state and label.
     */
    val confirmButton by lazy { findViewById<Button>(R.id.button_confirm) }
    private val protocolTextView by lazy { findViewById<TextView>(R.id.tv_oc_ins_agreement) }
    private val agreeCheckBox by lazy { findViewById<CheckBox>(R.id.cb_oc_ins_agreement) }
    private val miniRepayAmountText by lazy { findViewById<TextView>(R.id.tv_oc_ins_min_repay_value) }
    private val penaltyText by lazy { findViewById<TextView>(R.id.tv_oc_ins_penalty_value) }
    private val overdueLayout by lazy { findViewById<LinearLayout>(R.id.ll_repay_overdue_layout) }
    private val overdueView by lazy { findViewById<View>(R.id.view_repay_overdue) }
    private val interestText by lazy { findViewById<TextView>(R.id.tv_oc_ins_interest_value) }
    private val principalText by lazy { findViewById<TextView>(R.id.tv_oc_ins_principal_value) }

    val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_oc_ins_repay_spread_list) }

    /**
     * Copied from the intent extra in setupView and sent with the plan request. It stays null when
     * the extra is absent.
     */
    var cardNo: String? = null

    /**
     * Falls back to 0 when the intent carries no bill id extra.
     */
    var billId = 0L

    override fun getLayoutId() = R.layout.cs_oc_installment_repay_layout

    //分期repaymentPlanData
    private var repaymentPlanData: OcInsRepaymentPlanData? = null

    /**
     * Created in setupView over spreadList, so it must be notified after spreadList changes to
     * redraw the option list.
     */
    private var countAdapter: OcInsCountAdapter? = null

    /**
     * Position of the chosen installment option. -1 means none, which leaves the detail rows
     * untouched and keeps confirm disabled.
     */
    var selectedIndex = -1

    /**
     * The adapter renders this same list instance. It is appended to rather than replaced, so the
     * adapter's reference stays valid.
     */
    val spreadList = ArrayList<SpreadInfoDto>()

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupView so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish can be called directly. Any event type other than
     * 327, 328 or 329 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val eventType = event.eventType
        when (eventType) {
            327,
            328,
            329,
            -> {
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Blocks taps on confirm while the screen is paused. onResume makes it clickable again.
        confirmButton.isClickable = false
    }

    override fun onResume() {
        super.onResume()
        confirmButton.isClickable = true
    }

    /**
     * Sends billId and cardNo, so the request depends on setupView having already copied them from
     * the intent.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        showLoadingDialog(true)
        CreditRepository.getInstance().api
            .getOcInsRepaymentData(billId, cardNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<OcInsRepaymentPlanResp>(this) {
                override fun onSuccess(data: OcInsRepaymentPlanResp?) {
                    showLoadingDialog(false)
                    // A null response or payload leaves repaymentPlanData null, and
                    // updateRepayViews then skips every plan-dependent view.
                    repaymentPlanData = data?.data
                    data?.data?.spreadInfoDtoList?.apply {
                        // Runs only when the option list is present. Adding to the shared list and
                        // notifying lets the existing adapter redraw.
                        spreadList.addAll(this)
                        countAdapter?.notifyDataSetChanged()
                    }
                    updateRepayViews()
                }

                override fun onFailure(code: String?, msg: String?) {
                    // Only the loading dialog is cleared here. The views keep whatever they showed
                    // before.
                    super.onFailure(code, msg)
                    showLoadingDialog(false)
                }
            })
    }

    /**
     * 更新界面
     */
    private fun updateRepayViews() {
        repaymentPlanData?.let {
            val isOverdue = it.overDueStatus == true
            if (isOverdue) {
                overdueView.visibility = View.VISIBLE
                overdueLayout.visibility = View.VISIBLE
            } else {
                overdueView.visibility = View.GONE
                overdueLayout.visibility = View.GONE
            }
            // A null unpaid principal is formatted as 0.
            amountEditText.text = SpannableStringBuilder(
                CommonUtils.formatAmount(it.unpaidPrincipal ?: 0)
            )

            //印花税金额相关
            val stampDutyPromptInfo: StampDutyPromptInfo? = it.stampDutyPromptInfo
            stampDutyPromptInfo?.apply {
                // Inside apply, this is the prompt info while it is still the repayment plan, so
                // the amount compared is the plan's unpaid principal.
                val repayAmount: Long = it.unpaidPrincipal ?: 0L
                // The threshold falls back to 1000000 when the prompt info has none. For example,
                // an unpaid principal of 1500000 with no threshold gives 1500000 >= 1000000, so
                // the view is told the duty applies; a threshold of 2000000 gives false.
                var stampDutyAmount = 1000000L
                val thresholdAmount = this.thresholdAmount
                if (thresholdAmount != null) {
                    stampDutyAmount = thresholdAmount
                }
                Logger.log(TAG, 3, "repayAmount >>> $repayAmount")
                stampDutyView.updateStampDuty(repayAmount >= stampDutyAmount, this)
            }

            // Both bill dates use the "dd MMM" pattern, and a null stamp is formatted as 0.
            billDateText.text = getString(
                R.string.cs_oc_ins_bill_date,
                CommonUtils.formatDateWithPattern(it.billBeginDateStamp ?: 0, "dd MMM"),
                CommonUtils.formatDateWithPattern(it.billEndDateStamp ?: 0, "dd MMM")
            )
        }

        // Detail rows are filled only when a plan is loaded, the selection lies inside spreadList
        // and the chosen option has at least one repayment plan. That last check means get(0)
        // below cannot go out of bounds, and the enabled state at the end repeats the same checks
        // plus the checkbox.
        if (repaymentPlanData != null && selectedIndex >= 0 && selectedIndex < spreadList.size && !spreadList[selectedIndex].spreadRepaymentPlanList.isNullOrEmpty()) {
            //更新分期数下面的信息
            spreadList[selectedIndex].apply {
                installmentIdText.text = getString(R.string.cs_oc_ins_pay_in, id ?: 0)
                // Only the first plan of the chosen option feeds the principal and interest rows.
                val plan: SpreadRepaymentPlan? = if (spreadRepaymentPlanList != null) {
                    spreadRepaymentPlanList!!.get(0)
                } else {
                    null
                }
                //分期本金金额、利息金额
                principalText.text = getString(
                    R.string.cs_cl_first_repayment_amount,
                    CommonUtils.formatCurrency(
                        plan?.currentAmountSum ?: 0,
                        false
                    )
                )
                interestText.text = getString(
                    R.string.cs_cl_first_repayment_interest,
                    CommonUtils.formatCurrency(
                        plan?.currentServiceFee ?: 0,
                        false
                    )
                )
                detailLayout.visibility = View.VISIBLE

                //罚息
                penaltyText.text = CommonUtils.formatCurrency(
                    repaymentPlanData?.unpaidPenalty ?: 0,
                    false
                )

                // The minimum repayment comes from the selected option, not the plan data. The
                // same value is shown in the confirm label, formatted with the flag set to true.
                miniRepayAmountText.text = CommonUtils.formatCurrency(
                    miniRepayAmount ?: 0,
                    false
                )

                //底部确定按钮显示对应还款金额
                confirmButton.text = getString(
                    R.string.cs_confirm_spread,
                    CommonUtils.formatCurrency(
                        miniRepayAmount ?: 0, true
                    )
                )
            }
        }
        //设置确定按钮是否可用
        confirmButton.isEnabled = selectedIndex >= 0
                && selectedIndex < spreadList.size
                && !spreadList[selectedIndex].spreadRepaymentPlanList.isNullOrEmpty()
                && agreeCheckBox.isChecked
    }

    val installmentIdText by lazy { findViewById<TextView>(R.id.tv_oc_ins_pay_in) }
    override fun initData() {

    }

    private val detailLayout by lazy { findViewById<LinearLayout>(R.id.ll_oc_ins_amount_detail) }
    private val amountEditText by lazy { findViewById<AmountEditText>(R.id.et_spread_amount) }
    private val currencySymbolText by lazy { findViewById<TextView>(R.id.tv_oc_ins_currency_symbol) }
    private val helpText by lazy { findViewById<TextView>(R.id.tv_oc_ins_how_it_work) }
    private val closeImage by lazy { findViewById<ImageView>(R.id.iv_oc_ins_close) }
    private val billDateText by lazy { findViewById<TextView>(R.id.tv_oc_ins_bill_date) }
    private val infoImage by lazy { findViewById<ImageView>(R.id.iv_oc_ins_info) }
    private val stampDutyView by lazy { findViewById<RepayStampDutyView>(R.id.stamp_duty_layout) }
    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, app.theme.R.color.ppColorBackgroundLight))
        BarUtils.setStatusBarLightMode(this, true)
        EventBus.getDefault().register(this)
        cardNo = intent.getStringExtra("oc_repay_card_no")
        billId = intent.getLongExtra("oc_repay_bill_id", 0L)
        currencySymbolText.text = BaseApplication.getCurrencySymbol()
        // Hands the adapter the shared spreadList and the initial selection of -1, so no item
        // starts selected.
        countAdapter = OcInsCountAdapter(this, spreadList)
        countAdapter?.selectedPosition = selectedIndex
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.apply {
            setLayoutManager(layoutManager)
            adapter = countAdapter
        }
        // Each segment carries a click type. Type 0 is plain text, and any other type becomes a
        // tappable span handled by AgreementClickableSpan.
        val agreementsList = ArrayList<ApplyProtoContent>()
        agreementsList.add(ApplyProtoContent(0, "I've read and consented\n"))
        agreementsList.add(
            ApplyProtoContent(
                1,
                "Installment Repayment Terms & conditions"
            )
        )
        agreementsList.add(ApplyProtoContent(1, ", "))
        agreementsList.add(ApplyProtoContent(2, "Privacy Policy"))
        var lastLength = 0
        val spannableString = SpannableStringBuilder()
        // Worked example: the first segment is 24 characters and gets no span. The terms text then
        // spans 24 to 64, ", " spans 64 to 66 (its click type is 1, so it is tappable too), and
        // "Privacy Policy" spans 66 to 80.
        agreementsList.forEach { it ->
            spannableString.append(
                it.content
            )
            if (it.clickType != 0) {
                spannableString.setSpan(
                    AgreementClickableSpan(4, this, it),
                    lastLength,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Marks where the next segment starts, so each span covers only the text just
            // appended.
            lastLength = spannableString.length
        }
        protocolTextView.text = spannableString
        // A transparent highlight hides the tap flash on the spans.
        protocolTextView.highlightColor =
            ContextCompat.getColor(this, ColorIds.transparent)
        // Clickable spans receive taps only through a link movement method.
        protocolTextView.movementMethod = LinkMovementMethod.getInstance()
        // Each view gets its own listener keyed by a distinct integer. The close icon uses the
        // navigation listener, and the others share InstallmentRepayClickListener with keys 0 to
        // 4.
        setDebouncedClickListener(CreditNavigationClickListener(27), closeImage)
        setDebouncedClickListener(InstallmentRepayClickListener(this, 0), rootLayout)
        // Stores the tapped position and redraws, which fills the detail rows and re-evaluates the
        // confirm button.
        countAdapter?.onItemClickListener = OnRvItemClickListener { _, position ->
            selectedIndex = position
            updateRepayViews()
        }
        setDebouncedClickListener(InstallmentRepayClickListener(this, 1), installmentIdText)
        setDebouncedClickListener(InstallmentRepayClickListener(this, 2), infoImage)
        setDebouncedClickListener(InstallmentRepayClickListener(this, 3), helpText)
        // Repeats the enabling rule from updateRepayViews but takes the new checked state from the
        // callback.
        agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            //设置确定按钮是否可用
            confirmButton.isEnabled = selectedIndex >= 0
                    && selectedIndex < spreadList.size
                    && !spreadList[selectedIndex].spreadRepaymentPlanList.isNullOrEmpty()
                    && isChecked
        }
        setDebouncedClickListener(InstallmentRepayClickListener(this, 4), confirmButton)
    }

    private val rootLayout by lazy { findViewById<ConstraintLayout>(R.id.root_layout) }

    companion object {
        const val defaultValue = 0
    }
}
