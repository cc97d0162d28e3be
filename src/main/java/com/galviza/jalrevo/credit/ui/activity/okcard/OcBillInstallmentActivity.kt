/*
 * Shows one instalment order: a summary of paid and unpaid amounts and a list of repayment plan
 * rows. setupView reads the order number from the intent and wires the list, the title bar's
 * contract link and the submit button. processLogic then queries the order by that number, so
 * setupView must run first. The response is handled on the main thread by ResultObserver with code
 * 21.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import com.galviza.jalrevo.credit.bean.rsp.BillSpreadRepaymentPlan
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.credit.callback2.RepayOrderClickListener
import app.merchant.handlers.ResultObserver
import app.theme.ColorRes2
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.rsp.OcBillInstallmentBillData
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcBillInstallmentAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/oc_bill_installment_activity", name = "Credit OC分期账单页")
class OcBillInstallmentActivity : BaseActivity() {
    companion object {
        private const val DEFAULT_INT = 0
    }

    val submitButton by lazy {
        findViewById<Button>(R.id.btn_submit)
    }
    private val titleBar by lazy {
        findViewById<PpTitleBar>(R.id.title_bar)
    }
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    val dateView by lazy {
        findViewById<TextView>(R.id.tv_date)
    }
    val amountView by lazy {
        findViewById<TextView>(R.id.tv_amount)
    }
    val principalPaidView by lazy {
        findViewById<TextView>(R.id.tv_principal_paid)
    }
    val serviceFeePaidView by lazy {
        findViewById<TextView>(R.id.tv_service_fee_paid)
    }
    val penaltyPaidView by lazy {
        findViewById<TextView>(R.id.tv_penalty_paid)
    }
    val principalNotPaidView by lazy {
        findViewById<TextView>(R.id.tv_principal_not_paid)
    }
    val serviceFeeNotPaidView by lazy {
        findViewById<TextView>(R.id.tv_service_fee_not_paid)
    }
    val penaltyNotPaidView by lazy {
        findViewById<TextView>(R.id.tv_penalty_not_paid)
    }

    /**
     * installmentAdapter is built from this same list instance, so rows placed here are the rows
     * it holds.
     */
    val installmentList = ArrayList<BillSpreadRepaymentPlan>()
    val installmentAdapter = OcBillInstallmentAdapter(this, installmentList)
    /**
     * Null when the intent carries no order number, and then passed to the query as null.
     */
    private var orderId: String? = null
    @JvmField var billData: OcBillInstallmentBillData? = null

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_bill_installment_bill_layout
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        CreditRepository.getInstance().api.queryBillInstallmentData(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(
                    this,
                    21
                )
            )
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // Read here because processLogic sends it as the query key.
        orderId = intent.getStringExtra("oc_bill_installment_order_id")
        titleBar.rightTextView.setTextColor(ContextCompat.getColor(this, ColorIds.cs_oc_detail_txt_color))
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = installmentAdapter
        // The title bar's right text opens the contract home page; the debounced listener ignores
        // rapid repeat taps.
        setDebouncedClickListener({
            OcContractHomeActivity.launchActivity(this)
        }, titleBar.rightTextView)
        // billData is read at tap time, so a tap before the query returns opens the repay
        // screen with no card or order number.
        setDebouncedClickListener(RepayOrderClickListener(this, 1), submitButton)
    }
}
