/*
 * Shows one credit-card bill: a header of amounts and status built from curBill, and a paged list
 * of repayment records below it. setupView reads the bill id, card number and future repayment
 * date from the intent, builds the list with its scroll and tap handlers, then calls
 * refreshBillInfo. processLogic needs those intent values to be set already. With no curBill held,
 * it fetches either a settled bill by id or a future bill by card number and date, and it always
 * fetches the first page of records.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import app.callback.ResponseObserver
import app.cache.CreditRepository
import app.view.setDebouncedClickListener
import app.credit.callback2.BillDetailObserver
import app.theme.ColorRes2
import app.resources7.ColorIds
import app.resources7.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.req.OcRepaidRecordListReq
import com.galviza.jalrevo.credit.bean.rsp.OcCurBillData
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcBillAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 账单详情页
 */
@Route(path = "/credit_score/oc_bill_detail_activity", name = "Credit OC账单详情页")
class OcBillDetailActivity : BaseActivity() {

    companion object{
        /**
         * Default bill id when the intent has none; processLogic treats any id not above this as
         * having no bill id.
         */
        const val DEFAULT_INT = 0
    }

    val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    private val penaltyView by lazy {
        findViewById<TextView>(R.id.tv_penalty)
    }
    private val usedAmountView by lazy {
        findViewById<TextView>(R.id.tv_used_amount)
    }
    private val statusView by lazy {
        findViewById<TextView>(R.id.tv_status)
    }
    private val repaidAmountView by lazy {
        findViewById<TextView>(R.id.tv_repaid_amount)
    }
    private val titleBar by lazy {
        findViewById<PpTitleBar>(R.id.title_bar)
    }
    lateinit var mAdapter: OcBillAdapter
    /**
     * The adapter is given this same list instance; its size is compared with totalCount to decide
     * whether more pages exist.
     */
    lateinit var mData: ArrayList<Any>

    private var billId: Long? = null
    private var cardNo: String? = null
    var curBill: OcCurBillData? = null
    var pageNo: Int = 1
    /**
     * Starts at -1, which no list size equals, so until it is changed every stop at the bottom
     * requests another page.
     */
    var totalCount: Long = -1L
    /**
     * Sent unchanged as the record-type filter of every records request.
     */
    private val billTypes = "1,2,3,4,8,9,12,13,14,99,21,24"
    private var futureRepaymentDate: Long? = 0

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_bill_detail_layout
    }

    override fun initData() {
    }

    /**
     * There are three cases. With curBill already held, no bill query is made. With no curBill and
     * billId above 0, the bill is queried by id with observer mode 0. With no curBill and billId
     * null or 0, the future bill is queried with cardNo and futureRepaymentDate, with mode 1. For
     * example, an intent carrying only oc_card_no gives billId 0 and takes the future branch.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        curBill.also {
            if (it == null && (billId ?: DEFAULT_INT.toLong()) > 0) {
                CreditRepository.getInstance().api.queryBillDetailById(billId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BillDetailObserver(this, 0))
            } else if(it == null){
                CreditRepository.getInstance().api.queryFutureDetailById(cardNo,futureRepaymentDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BillDetailObserver(this, 1))
            }
        }
        // Records are requested in every case using billId as stored, which is 0 on the future
        // branch.
        loadRecords(isFirst = true)
    }

    /**
     * isFirst true restarts at page 1 and false moves one page on, so a first load followed by two
     * scroll loads asks for pages 1, 2 and 3. Each request asks for 100 rows and passes isFirst on
     * to ResponseObserver.
     */
    fun loadRecords(isFirst: Boolean) {
        if (isFirst) {
            pageNo = 1
        } else {
            pageNo += 1
        }
        val req = OcRepaidRecordListReq(billId, billTypes, pageNo, 100)
        CreditRepository.getInstance().api.getRepaidRecordList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver(
                    this,
                    isFirst,
                    5
                )
            )
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        titleBar.rightTextView.setTextColor(ContextCompat.getColor(this, ColorIds.cs_oc_contract_txt_color))
        billId = intent.getLongExtra("oc_bill_id", DEFAULT_INT.toLong())
        cardNo = intent.getStringExtra("oc_card_no")
        futureRepaymentDate = intent.getLongExtra("oc_future_repayment_date", 0)
        // Runs before any bill has been fetched; while curBill is null it only hides the status
        // label.
        refreshBillInfo()
        mData = ArrayList()
        mAdapter = OcBillAdapter(this, mData, 1)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = mAdapter
        setDebouncedClickListener({
            OcContractHomeActivity.launchActivity(this)
        }, titleBar.rightTextView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val adapter = recyclerView.adapter!!
                val lastPosition = adapter.itemCount - 1
                val curLastPosition = layoutManager.findLastVisibleItemPosition()
                // childCount guards the empty list, where itemCount - 1 and
                // findLastVisibleItemPosition are both -1 and would otherwise match.
                val childCount = recyclerView.childCount
                // 到达底部并且列表中含有子item, 需要向后端查询数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    curLastPosition == lastPosition &&
                    childCount > 0
                ) {
                    // With 100 rows loaded and totalCount 100, no request is made; with 100 rows
                    // and totalCount 250, the next page is requested.
                    if(mData.size.toLong() != totalCount) {
                        loadRecords(isFirst = false)
                    }
                }
            }
        })
        mAdapter.setOnItemClickListener { itemType, view, adapterType, position ->
            val data = mAdapter.dataList[position]
            // Only OcRepaidListDetail rows open the installment page; taps on other row types
            // are ignored.
            if (data is OcRepaidListDetail) {
                goToTheInstallmentBillActivity(data)
            }
        }
    }

    /**
     * A null part counts as 0 in every sum. For example, paid principal 100, paid penalty 5, paid
     * interest 10 and no paid fee show as 115. The used amount adds both paid and unpaid
     * instalment service fees to usedAmount.
     */
    fun refreshBillInfo() {
        curBill?.also {
            // The title joins the start day and the end day with month, separated by a hyphen.
            titleBar.setTitle(
                "${CommonUtils.formatDateWithPattern(it.beginTimeStamp, "dd")}-" +
                        "${CommonUtils.formatDateWithPattern(it.endTimeStamp, "dd.MMM")}"
            )
            repaidAmountView.text = CommonUtils.formatCurrency((it.paidPrincipal ?: 0) + (it.paidPenalty
                ?: 0) + (it.paidInterest ?: 0) + (it.paidInstallmentServiceFee
                ?: 0), true)
            usedAmountView.text = CommonUtils.formatCurrency((it.usedAmount ?: 0) + (it.unpaidInstallmentServiceFee
                ?: 0) + (it.paidInstallmentServiceFee ?: 0), true)
            penaltyView.text = CommonUtils.formatCurrency((it.paidPenalty ?: 0) + (it.unpaidPenalty ?: 0), true)
        }
        // 仅状态为 0 或 3 时显示状态标签
        if (curBill == null || curBill?.stauts != 0
            && curBill?.stauts != 3) {
            statusView.visibility = View.GONE
        }else{
            statusView.visibility = View.VISIBLE
        }
    }

    /**
     * 跳转分期账单页
     */
    private fun  goToTheInstallmentBillActivity(data: OcRepaidListDetail) {
        // The record's instalment order number is passed as-is, including null.
        ARouter.getInstance().build("/credit_score/oc_bill_installment_activity")
            .withString("oc_bill_installment_order_id", data.installmentOrderNo)
            .navigation()
    }
}
