/*
 * Lets the user enter a repayment amount on an in-app digit keypad and submit a repay order for
 * the current bill. setupView reads the loan, card, product, bill id and scope extras and wires
 * the keypad and buttons, and processLogic then requests the bill detail and the exit-popup data,
 * handing the results to RepaymentCallback with tags 1 and 2. Four controls all lead to repay,
 * which checks the amount against currentBill and sends the order to RepaymentCallback with tag 0.
 * Back presses consult exitData to pick an exit dialog, and the EventBus registration made in
 * setupView is released in onDestroy.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import airtime.ListenerDispatcher
import app.vellelix.RepaymentCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardClick
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.other.CLRepayExtensionBean
import com.galviza.jalrevo.credit.bean.req.CLCurrentBillReq
import com.galviza.jalrevo.credit.bean.req.CLRepayOrderReq
import com.galviza.jalrevo.credit.bean.resp.CLCurrentBillData
import com.galviza.jalrevo.credit.bean.resp.CLExtendPlanData
import com.galviza.jalrevo.credit.bean.resp.OcRepayExitData
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcRepayCouponAdapter
import com.galviza.jalrevo.credit.ui.dialog.CLRepayExitDialog
import com.galviza.jalrevo.credit.ui.dialog.OcRepayExitMarketingDialog
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStrings
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.cache.CreditRepository
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.account.res.StringIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormatSymbols
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.theme.ColorRes2
import app.view.setDebouncedClickListener

/**
 * 还款试算页
 */
@Route(path = "/credit_score/cl_repayment_activity", name = "Credit还款试算页")
class CLRepaymentActivity : BaseActivity() {

    var repaymentApplyId: String? = null //还款申请id（暂无使用）
    var loanNo: String? = null
    var cardNo:String?=null
    var currentBill: CLCurrentBillData? = null
    var extendPlan: CLExtendPlanData? = null
    var couponAdapter: OcRepayCouponAdapter? = null
    var exitData: OcRepayExitData? = null
    var loanProduct:String?=null
    /**
     * Stays 0 unless the bill id extra is non-empty; it is sent as-is in the bill detail request.
     */
    var billId:Long?=0L


    /**
     * Used here only to fill the minimum-amount hint text through formatCurrency.
     */
    val minAmount: Long = 10000

    /**
     * repay marks the extension bean as covering all loans only when this equals
     * "cl_repay_all_loan", so any other extra value counts as the current bill only.
     */
    var scopeFlag: String = "cl_all_current_bill"

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_repayment_layout
    }

    /**
     * The same list instance is given to the coupon adapter, so changes to it must be followed by
     * an adapter notify to show up.
     */
    val couponList = ArrayList<Any>()

    /** The divider under the amount input; its colour follows the input's focus. */
    val optionView: View by lazy { findViewById<View>(R.id.optionView) }
    val keyboardView: DigitalKeyboardView? by lazy {
        findViewById(R.id.keyboard_view)
    }
    /** The extended repayment date shown beside the extension repay button. */
    val extendDateView: Lazy<View?> = lazy { findViewById<View>(R.id.tv_extend_date) }
    val titleBarButton: ImageView? by lazy {
        titleBar?.backImageView
    }
    val repayButton: Button? by lazy {
        findViewById(R.id.btn_repay)
    }
    private val submitButton: Button? by lazy {
        findViewById(R.id.btn_submit)
    }
    private val detailView: View? by lazy {
        findViewById(R.id.ll_details)
    }
    private val helpView: TextView? by lazy {
        findViewById(R.id.tv_help)
    }
    private val closeView: TextView? by lazy {
        findViewById(R.id.tv_close)
    }
    private val discountText: TextView? by lazy {
        findViewById(R.id.tv_discount)
    }
    private val infoView: TextView? by lazy {
        findViewById(R.id.tv_info)
    }
    val submitTextView: TextView? by lazy {
        findViewById(R.id.tv_confirm)
    }
    val minAmountText: TextView? by lazy {
        findViewById(R.id.tv_min_amount)
    }
    val amountHintText: TextView? by lazy {
        findViewById(R.id.tv_amount_hint)
    }
    /**
     * The JVM getter is renamed, so Java callers reach this property as getContentViewProperty().
     */
    @get:JvmName("getContentViewProperty") val contentView: View? by lazy {
        findViewById(R.id.ll_content)
    }
    val optionTextView: TextView? by lazy {
        findViewById(R.id.tv_option)
    }
    val amountInput: AmountEditText? by lazy {
        findViewById(R.id.input_amount)
    }
    private val currencySymbolText: TextView? by lazy {
        findViewById(R.id.tv_currency)
    }
    private val couponRecyclerView: RecyclerView? by lazy {
        findViewById(R.id.coupon_recycler_view)
    }
    private val titleBar: PpTitleBar? by lazy {
        findViewById(R.id.title_bar)
    }
    // The amount check's tip and the input's underline, and the parts the amount covers.
    val tipsTv: TextView by lazy {
        findViewById(R.id.tv_tips)
    }
    val dividerView: View by lazy {
        findViewById(R.id.view_divider)
    }
    val principalTv: TextView by lazy {
        findViewById(R.id.tv_principal)
    }
    val interestTv: TextView by lazy {
        findViewById(R.id.tv_interest)
    }
    val serviceFeeTv: TextView by lazy {
        findViewById(R.id.tv_service_fee)
    }
    val penaltyTv: TextView by lazy {
        findViewById(R.id.tv_penalty)
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorIds.cs_color_status_bar_color))
        EventBus.getDefault().register(this)
        repaymentApplyId = intent.getStringExtra("cl_repayment_apply_id")
        loanNo = intent.getStringExtra("cl_repayment_loan_no")
        cardNo=intent.getStringExtra("cl_repayment_card_no")
        loanProduct=intent.getStringExtra("cl_repayment_loan_product")
        // A non-empty extra must be decimal digits, because toLong() throws on any other text.
        var tempBillId=intent.getStringExtra("cl_repayment_bill_id")
        if(!TextUtils.isEmpty(tempBillId)){
            billId=tempBillId?.toLong()?:0L
        }
        scopeFlag =
            intent.getStringExtra("cl_repay_scope_flag") ?: "cl_all_current_bill"
        couponAdapter = OcRepayCouponAdapter(this, couponList)
        // reverseLayout is true, so the first coupon sits at the end edge of the horizontal row.
        couponRecyclerView?.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, true
        )
        couponRecyclerView?.adapter = couponAdapter
        //币种
        currencySymbolText?.text = BaseApplication.getCurrencySymbol()
        //金额输入框
        amountInput?.showSoftInputOnFocus = false

        keyboardView?.setActionText(getString(CoreStrings.core_confirm))
        // The keypad action and the submit button both start disabled.
        keyboardView?.setActionButtonEnable(false)
        submitButton?.isEnabled = false

        minAmountText?.text = getString(StringIds.cs_cl_min_amount, CommonUtils.formatCurrency(minAmount, true))
        setKeyboardVisible(false)
        setDebouncedClickListener(titleBar?.backImageView) {
            // The back icon only acts while closeView is not selected; clicking the amount input
            // clears that selection. The !! throws if closeView is missing from the layout.
            if (!closeView?.isSelected!!) {
                //没有展开，点击返回直接关闭页面
                onBackPressed()
            }
        }
        //键盘
        keyboardView?.setDigitalKeyboardClickListener(object : DigitalKeyboardClick {
            override fun onClickNumber(number: Char) {
                // Inserts at the cursor without replacing a selection; with "12|3" and '5' pressed
                // the text becomes "1253".
                amountInput?.let { it.text?.insert(it.selectionStart, number.toString()) }
            }

            override fun onClickDecimalPoint() {
                amountInput?.let {
                    // Uses the default locale's separator, so the character may be ',' instead of
                    // '.'; AmountEditText has to accept it.
                    it.text?.insert(it.selectionStart, DecimalFormatSymbols.getInstance().decimalSeparator.toString())
                }
            }

            override fun onClickDelete() {
                // As on the borrow keypad: a bare cursor removes the character before it, a
                // selection is removed whole, and nothing happens at the start of the text.
                amountInput?.let {
                    val start = it.selectionStart
                    val end = it.selectionEnd
                    if (start != end) {
                        it.text?.delete(start, end)
                    } else if (start > 0) {
                        // With "1250" and the cursor at the end, this leaves "125".
                        it.text?.delete(start - 1, start)
                    }
                }
            }

            override fun onClickAction() {
                // The keypad action, the confirm text, the submit button and the repay button all
                // run the same repay().
                repay()
            }
        })
        //选择金额
        setDebouncedClickListener(optionTextView) {
            setKeyboardVisible(true)
        }
        //输入框点击确定
        setDebouncedClickListener(submitTextView) {
            repay()
        }
        //最小金额提示
        setDebouncedClickListener(minAmountText) {
        }
        //金额输入框
        amountInput?.setOnTextInputListener {
            // Every text change hides the hint and is passed, with tag 6, to ListenerDispatcher.
            amountHintText?.visibility = View.GONE
            ListenerDispatcher(this, 6).OnTextInput(it)
        }
        // Gaining focus shows the keypad; losing focus leaves it as it is.
        amountInput?.onFocusChangeListener = View.OnFocusChangeListener { v, _ ->
            if (v?.isFocused == true) {
                setKeyboardVisible(true)
            }
        }
        setDebouncedClickListener(amountInput) {
            setKeyboardVisible(true)
            closeView?.isSelected = false
            // Besides showing the keypad, this clears closeView's selection, which re-enables the
            // back icon, and shows the content block again.
            contentView?.visibility = View.VISIBLE
        }
        setDebouncedClickListener(submitButton) {
            //还款
            repay()
        }
        setDebouncedClickListener(discountText) {
            //明细
            detailView?.visibility = View.VISIBLE
        }
        setDebouncedClickListener(repayButton) {
            //还款
            repay()
        }
    }

    /**
     * Reads the entered amount (0 when the field is absent) and caps it at
     * currentBill.unpaidAmount; with no bill the cap is 0, so any positive amount is refused.
     * Example: unpaid 50000, entered 60000 gives the toast "max repaid amount is 50000" and
     * returns with the keypad still open; 50000 or 0 pass. Passing amounts hide the keypad and go
     * out in the order request.
     */
    fun repay() {
        var repayTemp = amountInput?.getLong() ?: 0L
        val totalAmount = currentBill?.unpaidAmount ?: 0L
        if (repayTemp > totalAmount) {
            ToastUtils.showLong("max repaid amount is ${currentBill?.unpaidAmount ?: 0L}")
            return
        }
        setKeyboardVisible(false)

        // The loan number comes from the loaded bill, not the intent extra, and is null if no bill
        // is loaded.
        val repayExtensionBean = CLRepayExtensionBean(
            currentBill?.loanNo,
            scopeFlag == "cl_repay_all_loan"
        )
        // Runs on the io scheduler and delivers on the main thread to RepaymentCallback with tag
        // 0.
        CreditRepository.getInstance().api.clCreateRepayOrder(
            CLRepayOrderReq(
                repayTemp,
                "",
                0,
                2,
                HandlerWrapper.getInstance().gson.toJson(repayExtensionBean),
                if(loanProduct?.isNotEmpty()==true){
                    loanProduct
                }else{
                    null
                }
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepaymentCallback(this, 0))
    }

    override fun onBackPressed() {
        // Only an explicit needPop of true shows the exit dialog; null exitData means a normal
        // back.
        if (exitData?.needPop == true) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // Any of these three event types closes the screen; other types are ignored.
            358,
            359,
            360 -> {
                finish()
            }

            else -> {}
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The two requests below start together with no order between them, and nothing here hides
        // the loading dialog.
        this.showLoadingDialog(true)
        CreditRepository.getInstance().api.clGetCurrentBillDetail(CLCurrentBillReq(billId,loanNo,cardNo))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepaymentCallback(this, 1))
        CreditRepository.getInstance().api.getExitData("CASH_LOAN")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepaymentCallback(this, 2))
    }

    override fun initData() {

    }

    /**
     * Type 1 shows the marketing dialog on every back. Type 2 shows CLRepayExitDialog at most once
     * per calendar day: if the stored time is today the screen just closes. Any other type,
     * including null, closes at once.
     */
    fun showExitDialog() {
        when (exitData?.type) {
            1 -> {
                val dialog = OcRepayExitMarketingDialog(this)
                // "Repay now" only dismisses, leaving the user on this screen.
                dialog.setRepayNowListener { dialog.dismiss() }
                dialog.setStopDiscountListener {
                    dialog.dismiss()
                    finish()
                }
                dialog.show()
            }

            2 -> {
                // The stored default of 0 is never today, so the first back of type 2 shows the
                // dialog.
                if (DateUtils.isToday(
                        SPUtils.getInstance().getLong("cl_show_exit_dialog_date", 0L)
                    )
                ) {
                    this.finish()
                } else {
                    val dialog = CLRepayExitDialog(
                        this,
                        exitData?.config?.creditLimit ?: 100000L
                    )
                    dialog.setRepayNowListener { dialog.dismiss() }
                    dialog.setStopDiscountListener {
                        dialog.dismiss()
                        finish()
                    }
                    dialog.show()
                    // The time is stored as the dialog opens, so a second back later the same day
                    // finishes without it.
                    SPUtils.getInstance()
                        .put("cl_show_exit_dialog_date", System.currentTimeMillis())
                }
            }

            else -> {
                this.finish()
            }
        }
    }

    fun setKeyboardVisible(visible: Boolean) {
        if (visible) {
            keyboardView?.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the layout reclaims the keypad's space.
            keyboardView?.visibility = View.GONE
        }
    }

    companion object {
        const val defaultFlag = 0
        /**
         * Sets both text colour and background on each call, so a reused item never keeps the
         * other state's look.
         */
        fun setAmountItemChecked(view: TextView, checked: Boolean) {
            if (checked) {
                view.setTextColor(
                    ContextCompat.getColor(
                        view.getContext(), com.galviza.jalrevo.custom_view.ColorIds.cv_color_ffffff
                    )
                )
                view.setBackgroundResource(DrawableIds.cs_cl_repay_amount_item_checked)
            } else {
                view.setTextColor(
                    ContextCompat.getColor(
                        view.getContext(),
                        ColorRes2.ppColorTextPrimary
                    )
                )
                view.setBackgroundResource(DrawableIds.cs_cl_repay_amount_item_normal)
            }
        }
    }
}
