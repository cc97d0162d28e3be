/*
 * Shows the repayment-extension screen for one bill. setupView must run before processLogic,
 * because processLogic uses the billId that setupView reads from the launching intent. setupView
 * also sets the operate type and currency symbol, and wires the title-bar home button and
 * debounced listeners on the rule text and submit button. processLogic then shows a loading dialog
 * and asks the credit API for that bill's extension data, handing the result to
 * RepayExtendCallback.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.resp.OcExtendBillData
import app.cache.CreditRepository
import app.credit.callback2.HomeClickListener
import app.credit.callback2.OcRepayExtendViewFinder
import app.credit.callback2.RepayExtendCallback
import app.credit.callback2.RepayExtendClickListener
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2 as ColorRes
import app.view.setDebouncedClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/oc_repay_extend_activity", name = "Credit OC展期还款页")
class OcRepayExtendActivity : BaseActivity() {

    /**
     * Each view is looked up once, on first access, and then cached, so none may be touched before
     * the layout from getLayoutId is set; a null lookup fails on assignment to the non-null type.
     */
    private val submitButton: Button by lazy { findViewById<Button>(ViewIds.atuoeb_submit) }
    private val billAmountView: TextView by lazy { findViewById<TextView>(ViewIds.atuoeb_bill_amount) }
    private val repayDateView: TextView by lazy { findViewById<TextView>(ViewIds.atuoeb_repay_date) }
    private val extendFeeView: TextView by lazy { findViewById<TextView>(ViewIds.atuoeb_extend_fee) }
    private val tipView: TextView by lazy { findViewById<TextView>(ViewIds.atuoeb_tip) }
    private val ruleTextView: TextView by lazy { findViewById<TextView>(ViewIds.atuoeb_rule) }
    private val billNoView: TextView by lazy { findViewById<TextView>(ViewIds.atuoeb_order_no) }
    private val currencySymbolView: TextView by lazy { findViewById<TextView>(ViewIds.currency_symbol) }
    private val titleBar: PpTitleBar by lazy { findViewById<PpTitleBar>(ViewIds.title_bar) }
    private val billDetailView: TextView by lazy { findViewById<TextView>(ViewIds.atuoeb_bill_detail_tv) }
    /**
     * Both defaults are overwritten in setupView; with no intent extra, billId becomes 0 and
     * operateType stays "12".
     */
    var billId: Long? = 0L
    var operateType: String = "12"
    /**
     * Nothing in this class assigns billData; being public, it can be set from outside the
     * activity.
     */
    var billData: OcExtendBillData? = null

    /** The extension bill's amount views, filled by RepayExtendCallback when the bill arrives. */
    val stampDutyView: Lazy<Any?> = lazy(OcRepayExtendViewFinder(this, 2))
    val payButton: Lazy<Any?> = lazy(OcRepayExtendViewFinder(this, 3))
    val miniRepaymentExplainText: Lazy<Any?> = lazy(OcRepayExtendViewFinder(this, 4))
    val serviceFeeText: Lazy<Any?> = lazy(OcRepayExtendViewFinder(this, 5))
    val penaltyText: Lazy<Any?> = lazy(OcRepayExtendViewFinder(this, 6))
    val downPaymentPrincipalText: Lazy<Any?> = lazy(OcRepayExtendViewFinder(this, 7))
    val extensionAmountText: Lazy<Any?> = lazy(OcRepayExtendViewFinder(this, 9))

    companion object {}

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_repay_extend_layout
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        showLoadingDialog(true)
        // The request runs on the io scheduler and its result is delivered on the main thread to a
        // RepayExtendCallback that holds this activity.
        CreditRepository.getInstance().api.getExpendData(billId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepayExtendCallback(this, 1))
    }

    override fun setupView() {
        // Set status bar background color
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight))
        val intent = intent
        // getLongExtra returns the 0L default when the extra is absent, so billId is non-null
        // after this line.
        billId = intent.getLongExtra("oc_extend_bill_id", 0L)
        operateType = intent.getStringExtra("oc_repay_operate_type") ?: "12"
        currencySymbolView.setText(BaseApplication.getCurrencySymbol())
        titleBar.setRightImageView2ClickListener(HomeClickListener(1))

        // Each listener gets this activity plus an integer: 0 goes with the rule text and 1 with
        // the submit button.
        setDebouncedClickListener(RepayExtendClickListener(this, 0), ruleTextView)
        setDebouncedClickListener(RepayExtendClickListener(this, 1), submitButton)

    }
}
