/*
 * Runs a repayment screen for an OC bill: the user types an amount, sees coupons, taps option
 * rows, accepts the agreement text and submits a repayment order. setupView reads card, bill,
 * order and scope values from the Intent extras and wires the views, passing many events to shared
 * handler classes that get this activity and a number. processLogic then requests the bill detail
 * and the exit data, and both responses go to RepayResponseObserver. createOrder builds the order
 * from the typed amount and fields set earlier, so setupView must run first. EventBus registration
 * in setupView is paired with unregistering in onDestroy.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import airtime.ListenerDispatcher
import app.callback.CheckedChangeHandler
import app.callback2.FocusChangeListener
import app.credit.callback2.OcRepayClickListener
import ads.DrawableUtils
import logging.Logger2 as CsLogger
import app.credit.callback2.RepayResponseObserver
import app.cache.CreditRepository
import app.valrebex.dialog.AgreementClickableSpan
import app.util.HandlerWrapper
import app.view.setDebouncedClickListener

import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.credit.view.RepayStampDutyView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.credit.bean.other.OcRepayExtensionBean
import com.galviza.jalrevo.credit.bean.req.OcOrderReq
import com.galviza.jalrevo.credit.bean.resp.OcRepayExitData
import com.galviza.jalrevo.credit.bean.resp.JalreVoCardBillDetailReq
import com.galviza.jalrevo.credit.bean.rsp.OcCurBillData
import com.galviza.jalrevo.credit.bean.rsp.JalreVoCardBillData
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcRepayCouponAdapter
import com.galviza.jalrevo.core.bean.CouponItem as Coupon
import com.galviza.jalrevo.credit.ui.dialog.OcRepayExitDialog
import com.galviza.jalrevo.credit.ui.dialog.OcRepayExitMarketingDialog
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.util.SPUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：OC 还款试算页
 */
@Route(path = "/credit_score/oc_repay_activity", name = "Credit OC还款试算页")
class OcRepayActivity : BaseActivity() {
    /**
     * Card number from the Intent; it is sent in the flexi bill detail request and in the order
     * request, and stays null when the extra is missing.
     */
    var cardNo: String? = null
    /**
     * Bill id from the Intent, 0 when absent; the detail requests send it as a Long, while
     * createOrder sends its string form, so 0 becomes "0".
     */
    var billId: Long = 0
    /**
     * Only the flexi detail request sends this; createOrder takes its order number from
     * curBillData instead.
     */
    var orderNo: String? = null
    var lastBillId: Long = 0
    /**
     * Read by maxRepayAmount and createOrder; while it is null the maximum is 0 and the order
     * extension carries an empty order number.
     */
    var curBillData: OcCurBillData? = null
    var jalreVoCardBillData: JalreVoCardBillData? = null
    var loanProduct: String? = null
    /**
     * Sent only in the JALREVO_CARD detail request; setupView replaces it with the extra, or false
     * when the extra is absent.
     */
    private var billedFlag: Boolean? = false
    /**
     * Must hold an integer string, because createOrder converts it with toInt(); the default "2"
     * becomes 2.
     */
    private var operateType: String? = "2"
    /**
     * Only the exact value "oc_repay_all" turns on the "all" flag in the flexi detail request and
     * in the order extension; the default and any other value send false.
     */
    var repayScopeType: String? = "oc_repay_outstanding_current"
    /**
     * Passed unchanged to the flexi detail request; the Intent default is 2, the same as this
     * initial value.
     */
    private var queryInsType: Int? = 2
    private var couponAdapter: OcRepayCouponAdapter? = null
    /**
     * While this is null, or its needPop is not true, the back key behaves normally.
     */
    var exitData: OcRepayExitData? = null

    /**
     * Declared nullable, so setupView attaches its click listener through a null-checked let.
     */
    private val help_tv: TextView? by lazy { findViewById<TextView>(R.id.help_tv) }
    /**
     * Public so other classes can reach it; a debounced tap on it runs createOrder.
     */
    val submit_btn: Button by lazy { findViewById<Button>(R.id.submit_btn) }
    /** The divider under the amount input; its colour follows the input's focus. */
    val tailView: Lazy<View> = lazy { findViewById<View>(R.id.tailView) }
    private val adView: SingleAdView by lazy { findViewById<SingleAdView>(R.id.adView) }
    private val agreement_tv: TextView by lazy { findViewById<TextView>(R.id.agreement_tv) }
    private val agreement_checkbox: CheckBox by lazy { findViewById<CheckBox>(R.id.agreement_checkbox) }
    /** The agreement box and the submit button, as the shared check-change handler reads them. */
    val closeView: Lazy<CheckBox> = lazy { agreement_checkbox }
    val submitButton: Lazy<Button> = lazy { submit_btn }
    val dueDateLabelView: TextView by lazy { findViewById<TextView>(R.id.dueDateLabelView) }
    private val detail_tv: TextView by lazy { findViewById<TextView>(R.id.detail_tv) }
    private val coupon_layout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.coupon_layout) }
    private val terms_tv: TextView by lazy { findViewById<TextView>(R.id.terms_tv) }
    private val close_iv: ImageView by lazy { findViewById<ImageView>(R.id.close_iv) }
    private val footer_ll: LinearLayout by lazy { findViewById<LinearLayout>(R.id.footer_ll) }
    private val sum_tv: TextView by lazy { findViewById<TextView>(R.id.sum_tv) }
    private val remark_tv: TextView by lazy { findViewById<TextView>(R.id.remark_tv) }
    private val currency_view: TextView by lazy { findViewById<TextView>(R.id.currency_view) }
    private val due_date_view: TextView by lazy { findViewById<TextView>(R.id.due_date_view) }
    private val fee_tv: TextView by lazy { findViewById<TextView>(R.id.fee_tv) }
    private val help_iv: ImageView by lazy { findViewById<ImageView>(R.id.help_iv) }
    private val amount_input: AmountEditText by lazy { findViewById<AmountEditText>(R.id.amount_input) }
    private val coupon_recycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.coupon_recycler) }
    private val header_iv: ImageView by lazy { findViewById<ImageView>(R.id.header_iv) }
    val shadow_iv: ImageView by lazy { findViewById<ImageView>(R.id.shadow_iv) }

     /**
      * Backing list handed to OcRepayCouponAdapter in setupView.
      */
     private val couponList: ArrayList<Coupon> = ArrayList()
    // Bill summary views that RepayResponseObserver fills, looked up on first use.
    val tagView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tagView) }
    val billPeriodView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.billPeriodView) }
    val buttonBarView: Lazy<View> = lazy { findViewById<View>(R.id.buttonBarView) }
    val discountView: Lazy<View> = lazy { findViewById<View>(R.id.discountView) }
    val infoView: Lazy<View> = lazy { findViewById<View>(R.id.infoView) }
    val errorView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.errorView) }
    val iconView: Lazy<View> = lazy { findViewById<View>(R.id.iconView) }
    val progressView: Lazy<View> = lazy { findViewById<View>(R.id.progressView) }
    val titleView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.titleView) }
    val hintView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.hintView) }
    val couponTitleView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.couponTitleView) }
    val checkBoxHintView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.checkBoxHintView) }
    val cardInfoView: Lazy<View> = lazy { findViewById<View>(R.id.cardInfoView) }
    val rootView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.rootView) }
    val footerView: Lazy<View> = lazy { findViewById<View>(R.id.footerView) }
    val rateTextView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.rateTextView) }
    val noticeView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.noticeView) }
    val bannerView: Lazy<View> = lazy { findViewById<View>(R.id.bannerView) }
    val emptyView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.emptyView) }
    // The amount check's views: the typed amount, the two preset options, the warning, the stamp
    // duty row, the root the "repay all" row is anchored in, and the parts the amount covers.
    val inputAmountTv: TextView by lazy { findViewById<TextView>(R.id.input_amount_tv) }
    val minRepayOptionView: TextView by lazy { findViewById<TextView>(R.id.oc_repay_min_tv) }
    val allRepayOptionView: TextView by lazy { findViewById<TextView>(R.id.oc_repay_all_tv) }
    val warnTv: TextView by lazy { findViewById<TextView>(R.id.min_amount_warn_tv) }
    val stampDutyView: RepayStampDutyView by lazy { findViewById<RepayStampDutyView>(R.id.repayStampDutyView) }
    val rootLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.root_layout) }
    val principalTv: TextView by lazy { findViewById<TextView>(R.id.principal_tv) }
    val penaltyTv: TextView by lazy { findViewById<TextView>(R.id.penalty_tv) }
    val interestTv: TextView by lazy { findViewById<TextView>(R.id.interest_tv) }
    val serviceFeeTv: TextView by lazy { findViewById<TextView>(R.id.service_fee_tv) }

    /** The least a repayment may be: the screen's default limit. */
    val minRepayAmount: Long
        get() = defaultLimit

    /** The most a repayment may be: the bill's outstanding total. */
    val maxRepayAmount: Long
        get() = curBillData?.outstandingAmount ?: 0L
    override fun getLayoutId() = R.layout.cs_oc_repay_layout

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        cardNo = intent.getStringExtra("oc_repay_card_no")
        billId = intent.getLongExtra("oc_repay_bill_id", 0)
        orderNo = intent.getStringExtra("oc_repay_order_no")
        // getStringExtra returns null for a missing extra, so the elvis falls back to "2"; the
        // same pattern gives the scope type its default on the next statement.
        operateType =
            intent.getStringExtra("oc_repay_operate_type") ?: "2"
        repayScopeType =
            intent.getStringExtra("oc_all_repay_scope_type")
                ?: "oc_repay_outstanding_current"
        queryInsType = intent.getIntExtra("oc_repay_query_ins_type", 2)
        loanProduct = intent.getStringExtra("loanProduct")
        billedFlag = intent.getBooleanExtra("billedFlag",false)
        CsLogger.log(
            TAG,
            3,
            "mCardNo=$cardNo" +
                    ", mLoanProduct=$loanProduct"
        )


        // The layout manager is horizontal with reverseLayout true, so items are laid out from the
        // end of the row rather than the start.
        couponAdapter = OcRepayCouponAdapter(this, couponList)
        coupon_recycler.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                this,
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
                true
            )
        coupon_recycler.adapter = couponAdapter

        currency_view.text = BaseApplication.getCurrencySymbol()

        // Assigning flags replaces every earlier paint flag, anti-aliasing included, so the next
        // line has to switch anti-aliasing back on.
        getDetailTextView().paint.flags = Paint.UNDERLINE_TEXT_FLAG
        getDetailTextView().paint.isAntiAlias = true

        // Each add uses an index equal to the list's current size, so the four segments keep the
        // order in which they are added.
        val agreementList = ArrayList<ApplyProtoContent>()
        agreementList.add(0, ApplyProtoContent(0, "I've read and consented\n"))
        agreementList.add(
            1, ApplyProtoContent(
                1,
                "Minimum Repayment Terms & conditions"
            )
        )
        agreementList.add(2, ApplyProtoContent(1, ", "))
        agreementList.add(
            3,
            ApplyProtoContent(2, "Privacy Policy")
        )
        val ssb = SpannableStringBuilder()
        var mStart = 0
        agreementList.forEach {
            ssb.append(it.content)
            // Only clickType 0 stays plain text; null or any other type gets a span. Example: the
            // first segment is 24 characters including the newline and stays plain, so the span
            // for "Minimum Repayment Terms & conditions" covers 24 to 60.
            if (null == it.clickType || it.clickType != 0) {
                ssb.setSpan(
                    AgreementClickableSpan(
                        6,
                        this,
                        it
                    ), mStart, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The next segment's span starts at the end of the text built so far, so each new
            // span begins right after the previous segment.
            mStart = ssb.length
        }
        agreement_tv.text = ssb
        // A transparent highlight keeps a tapped span from showing a coloured press background.
        agreement_tv.highlightColor =
            ContextCompat.getColor(this, com.galviza.jalrevo.custom_view.R.color.transparent)
        // Without LinkMovementMethod the TextView would not pass taps to the
        // AgreementClickableSpan objects.
        agreement_tv.movementMethod = LinkMovementMethod.getInstance()

        if (isDarkMode()) {
            shadow_iv.setImageTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.cs_color_amount
                )
            )
        }
        setDebouncedClickListener({
        }, shadow_iv)

        if (isDarkMode()) {
            header_iv.setImageTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.cs_color_amount
                )
            )
        }
        setDebouncedClickListener({
        }, header_iv)
        setDebouncedClickListener({
        }, help_iv)

        // The fee and due-date rows act as two exclusive options: tapping one styles it as
        // selected and the other as unselected. Only the styling changes here; no field records
        // the choice.
        setDebouncedClickListener({
            setOptionChecked(getFeeTextView(), true)
            setOptionChecked(getDueDateView(), false)
        }, getFeeTextView())

        setDebouncedClickListener({
            setOptionChecked(getDueDateView(), true)
            setOptionChecked(getFeeTextView(), false)
        }, getDueDateView())
        getAmountInput().setOnFocusChangeListener(FocusChangeListener(this, 28))
        setDebouncedClickListener({
            createOrder()
        }, submit_btn)
        setDebouncedClickListener(OcRepayClickListener(this, 9), footer_ll)

        // Clears the typed amount and unticks the agreement box; if the box was ticked, the
        // uncheck also fires the check-change handler installed below.
        setDebouncedClickListener({
            getAmountInput().text = null
            agreement_checkbox.isChecked = false
        }, close_iv)
        // Tapping the terms text flips the box, which fires the same check-change handler as a
        // direct tap.
        setDebouncedClickListener({
            agreement_checkbox.isChecked = !agreement_checkbox.isChecked
        }, terms_tv)
        getAmountInput().setOnTextInputListener(ListenerDispatcher(this, 0))
        setDebouncedClickListener({
        }, getSumTextView())

        setDebouncedClickListener(OcRepayClickListener(this, 11), dueDateLabelView)

        setDebouncedClickListener(OcRepayClickListener(this, 2), getDetailTextView())

        setDebouncedClickListener(OcRepayClickListener(this, 3), getCouponLayout())

        agreement_checkbox.setOnCheckedChangeListener(CheckedChangeHandler(this, 5))
        DrawableUtils.loadAd(adView)
        help_tv?.let {
            setDebouncedClickListener({
            }, it)
        }
        // Registration is required for onMessageEvent to get events; onDestroy undoes it.
        EventBus.getDefault().register(this)
    }

    private val defaultLimit = 10000L

    private fun setOptionChecked(view: TextView, checked: Boolean) = applySelectedStyle(view, checked)

    companion object {
        const val defaultCode = 0
        // Styles a repay option as selected or unselected
        @JvmStatic
        fun applySelectedStyle(view: TextView, checked: Boolean) {
            if (checked) {
                view.setTextColor(
                    ContextCompat.getColor(view.context, com.galviza.jalrevo.custom_view.R.color.cv_color_ffffff)
                )
                view.setBackgroundResource(R.drawable.cs_oc_all_txt_bg_checked)
            } else {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.ppColorTextPrimary))
                view.setBackgroundResource(R.drawable.cs_oc_all_txt_bg)
            }
        }

        // Same styling as applySelectedStyle under a second name, reachable without an instance.
        @JvmStatic
        fun setOptionSelected(view: TextView, checked: Boolean) = applySelectedStyle(view, checked)
    }

      /**
       * These getters expose private views so that callers outside the class can reach them.
       */
      fun getFeeTextView(): TextView {
        return fee_tv
    }

      fun getDueDateView(): TextView {
        return due_date_view
    }

      fun getSumTextView(): TextView {
        return sum_tv
    }

      fun getAmountInput(): AmountEditText {
        return amount_input
    }

      fun getCouponLayout(): ConstraintLayout {
        return coupon_layout
    }

      fun getRemarkTextView(): TextView {
        return remark_tv
    }

      fun getDetailTextView(): TextView {
        return detail_tv
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initData() {
    }
    /**
     * Two requests start together: the bill detail, which alone shows the loading dialog, and the
     * exit data. The exit data request runs whichever branch is taken, and nothing orders their
     * responses.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        // JALREVO_CARD bills use a separate detail request. Every other product goes through the
        // flexi bill detail. Each request passes its own number to RepayResponseObserver: 0 order,
        // 1 exit data, 2 flexi detail, 3 card detail.
        if ("JALREVO_CARD" == loanProduct){
            CsLogger.log(TAG, 3, "queryJalreVoCardBillDetail >>>")
            showLoadingDialog(true)
            // The card request carries only the bill id and billedFlag, not the card or order
            // number.
            val req = JalreVoCardBillDetailReq(billId = billId, billedFlag = billedFlag)
            CreditRepository.getInstance().creditApi.queryJalreVoCardBillDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RepayResponseObserver(this, 3))
        }else{
            CsLogger.log(TAG, 3, "queryFlexiBillDetail >>>")
            showLoadingDialog(true)
            CreditRepository.getInstance().creditApi.getRepayBillDetail(
                cardNo,
                billId,
                orderNo,
                repayScopeType == "oc_repay_all",
                queryInsType
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RepayResponseObserver(this, 2))
        }

        // Exit data is always fetched with the "OK_CARD" key, whatever loanProduct is.
        CreditRepository.getInstance().creditApi.getExitData("OK_CARD")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepayResponseObserver(this, 1))
    }

    /**
     * Runs from a debounced tap on the submit button. The amount comes from the input's getLong,
     * and the card, bill, operate type and product come from the fields setupView filled.
     */
    fun createOrder() {
        CsLogger.log(TAG, 3, "createOrder >>>")
        showLoadingDialog(true)
        // The extension pairs the bill's order number, empty while curBillData is null, with
        // whether the scope is "oc_repay_all"; Gson turns it into the JSON string sent in the
        // request.
        val extension = OcRepayExtensionBean(
            curBillData?.orderNo ?: "",
            (repayScopeType == "oc_repay_all")
        )
        val req = OcOrderReq(
            getAmountInput().getLong(),
            cardNo,
            billId.toString(),
            "g7",
            operateType?.toInt(),
            HandlerWrapper.getInstance().gson.toJson(extension),
            loanProduct
        )
        CreditRepository.getInstance().creditApi.createOcOrderV2(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepayResponseObserver(this, 0))
    }

    /**
     * Delivered on the main thread; event types 327, 328 and 329 close this screen and every other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            327, 328, 329 -> {
                finish()
            }

            else -> {}
        }
    }

    /**
     * Back shows the exit dialog only when needPop is exactly true; a null exitData or a false
     * needPop goes back at once.
     */
    override fun onBackPressed() {
        if (exitData?.needPop == true) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Type 4 shows the marketing dialog on every back press. Type 3 shows the plain dialog at most
     * once per calendar day. Every other type, null included, closes the screen. In both dialogs,
     * "repay now" only dismisses and keeps the user here, while "stop discount" dismisses and
     * finishes.
     */
    fun showExitDialog() {
        when (exitData?.type) {
            4 -> {
                val dialog = OcRepayExitMarketingDialog(this)
                dialog.setRepayNowListener {
                    dialog.dismiss()
                }
                dialog.setStopDiscountListener {
                    dialog.dismiss()
                    finish()
                }
                dialog.show()
            }

            3 -> {
                // A missing key reads as 0, which isToday treats as not today, so the first back
                // press shows the dialog; once one has been shown today, later back presses finish
                // straight away.
                val lastPopDate = SPUtils.getInstance().getLong("oc_show_exit_dialog_date", 0L)
                if (DateUtils.isToday(lastPopDate)) {
                    finish()
                } else {
                    // Falls back to 30000 when the exit data has no config or no credit limit.
                    val limit = exitData?.config?.creditLimit ?: 30000L
                    val dialog = OcRepayExitDialog(this, limit)
                    dialog.setRepayNowListener {
                        dialog.dismiss()
                    }
                    dialog.setStopDiscountListener {
                        dialog.dismiss()
                        finish()
                    }
                    dialog.show()
                    // The time is stored when the dialog is shown, not when it is dismissed, so
                    // even a dialog closed with "repay now" uses up the day's showing.
                    SPUtils.getInstance().put("oc_show_exit_dialog_date", System.currentTimeMillis())
                }
            }
            else -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call at the end of setupView, so this activity gets no events
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
