/*
 * Shows one credit bill. setupView reads the apply id, loan number and bill id from the intent,
 * builds the installment adapter, underlines the link text and registers the click handlers.
 * processLogic shows a loading dialog and requests the current bill detail with billId and loanNo,
 * delivering it on the main thread to ResultObserver code 11. The activity registers with EventBus
 * in setupView, unregisters in onDestroy, and closes itself on event types 358 or 359. Fields left
 * non-private, such as currentBill, installments and several text views, can be reached from
 * outside this class.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import com.galviza.jalrevo.credit.bean.resp.InsRepaymentPlanDetail
import android.graphics.Paint
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.vellelix.BillDetailClickListener
import app.merchant.handlers.ResultObserver
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLCurrentBillReq
import com.galviza.jalrevo.credit.bean.resp.CLCurrentBillData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLInstallmentAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/credit_score/cl_bill_detail_activity", name = "Credit账单详情页")
class CLBillDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_bill_detail_layout
    }

    private val titleBar by lazy { findViewById<PpTitleBar>(R.id.cl_bill_detail_title_bar) }

    val recyclerView by lazy { findViewById<RecyclerView>(R.id.cl_bill_detail_rv) }
    private val headerText by lazy { findViewById<TextView>(R.id.cl_bill_detail_header_tv) }
    val amountText by lazy { findViewById<TextView>(R.id.cl_bill_detail_amount_tv) }
    private val dateText by lazy { findViewById<TextView>(R.id.cl_bill_detail_date_tv) }
    private val payButton by lazy { findViewById<Button>(R.id.cl_bill_detail_pay_btn) }
    private val feeText by lazy { findViewById<TextView>(R.id.cl_bill_detail_fee_tv) }
    private val overdueText by lazy { findViewById<TextView>(R.id.cl_bill_detail_overdue_tv) }

    val statusText: TextView by lazy { findViewById<TextView>(R.id.cl_bill_detail_status_tv) }

    val interestText by lazy { findViewById<TextView>(R.id.cl_bill_detail_interest_tv) }
    val linkText by lazy { findViewById<TextView>(R.id.cl_bill_detail_link_tv) }
    private val titleText by lazy { findViewById<TextView>(R.id.cl_bill_detail_title_tv) }
    val dueText by lazy { findViewById<TextView>(R.id.cl_bill_detail_due_tv) }
    private val remainText by lazy { findViewById<TextView>(R.id.cl_bill_detail_remain_tv) }
    val totalText by lazy { findViewById<TextView>(R.id.cl_bill_detail_total_tv) }
    val principalText by lazy { findViewById<TextView>(R.id.cl_bill_detail_principal_tv) }
    private val termText by lazy { findViewById<TextView>(R.id.cl_bill_detail_term_tv) }
    private val detailText by lazy { findViewById<TextView>(R.id.cl_bill_detail_detail_tv) }

    @JvmField var applyId: String? = null
    @JvmField var loanNo: String? = null
    /**
     * Starts at 0L, and setupView reads it with a 0L default, so an intent without the extra still
     * yields 0 rather than null.
     */
    @JvmField var billId: Long? = 0L

    @JvmField var currentBill: CLCurrentBillData? = null
    /**
     * A val, so the reference handed to the adapter in setupView never changes; only its contents
     * can.
     */
    val installments = ArrayList<InsRepaymentPlanDetail>()
    var installmentAdapter: CLInstallmentAdapter? = null

    override fun initData() {
    }

    override fun isForceNoNightMode(): Boolean = false

    /**
     * Uses the billId and loanNo that setupView reads from the intent; if this ran before
     * setupView they would still be 0L and null.
     */
    override fun processLogic(p0: Bundle?) {
        showLoadingDialog(true)
        CreditRepository.getInstance().creditApi
            .clGetCurrentBillDetail(CLCurrentBillReq(billId, loanNo))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this, 11))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters without checking, which matches the registration that setupView makes.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // Both event types close the screen, and every other type is ignored.
            358, 359 -> {
                finish()
            }
            else -> {
            }
        }
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        applyId = intent.getStringExtra("cl_bill_apply_id")
        loanNo = intent.getStringExtra("cl_bill_loan_no")
        billId = intent.getLongExtra("cl_bill_id", 0L)
        installmentAdapter = CLInstallmentAdapter(this, installments)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = installmentAdapter

        // Assigning flags replaces every paint flag with the underline flag alone, which also
        // clears anti-aliasing; the next line turns anti-aliasing back on.
        linkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        linkText.paint.isAntiAlias = true

        // Each target gets its own BillDetailClickListener index: 0 for the title bar's right
        // text, then 1 to 5 for the title, status, detail, link and pay button.
        titleBar.setRightTextViewClickListener(BillDetailClickListener(this, 0))
        setDebouncedClickListener(BillDetailClickListener(this, 1), titleText)
        setDebouncedClickListener(BillDetailClickListener(this, 2), statusText)
        setDebouncedClickListener(BillDetailClickListener(this, 3), detailText)
        setDebouncedClickListener(BillDetailClickListener(this, 4), linkText)
        setDebouncedClickListener(BillDetailClickListener(this, 5), payButton)
    }

    companion object
}
