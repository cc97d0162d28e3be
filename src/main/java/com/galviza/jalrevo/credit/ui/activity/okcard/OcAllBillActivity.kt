/*
 * Shows a card's bills, fetched once at startup, either as one combined list or as separate
 * current and overdue lists, chosen by a list type passed in the launch intent. setupView reads
 * the card number and list type, wires three RecyclerViews to adapters that share this activity's
 * backing lists, and sets the title and click handlers. loadBillList then queries the repository
 * off the main thread and hands the payload to loadData, which refills the lists in place and
 * reveals the views for the chosen mode. A failed query shows the empty state instead, and the
 * pending query is disposed in onDestroy.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.AllBillDetail
import com.galviza.jalrevo.credit.bean.rsp.OcAllBillListData
import com.galviza.jalrevo.credit.bean.rsp.OcAllBillListResp
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcAllBillAdapter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger2 as LogUtil
import app.cache.CreditRepository

/**
 * Other screens open this page by the route path and pass the card number and list type as extras.
 */
@Route(path = "/credit_score/oc_all_bill_activity",name = "Credit OC总账单页")
class OcAllBillActivity : BaseActivity() {

    /**
     * Stays null until setupView reads the extra; it is then sent with the bill query and
     * forwarded to both the detail and history screens.
     */
    var cardNo:String?= null

    private var billListData: OcAllBillListData? = null

    private var billListDisposable: Disposable? = null

    /**
     * Each view lookup is lazy, so findViewById runs only on first read, after the layout from
     * getLayoutId has been set.
     */
    private val submitButton = lazy { findViewById<Button>(R.id.txt_view_repay_bill_2) }
    private val titleBarView = lazy { findViewById<View>(R.id.title_bar) }
    private val dueBillRecyclerView = lazy { findViewById<RecyclerView>(R.id.rv_loan_order) }
    private val emptyStateView = lazy { findViewById<View>(R.id.cl_empty_state) }
    private val allBillRecyclerView = lazy { findViewById<RecyclerView>(R.id.rv_loan_order_2) }
    private val CacheCheckRoutine = lazy { findViewById<View>(R.id.txt_refresh_2) }
    private val overdueRecyclerView = lazy { findViewById<RecyclerView>(R.id.rv_loan_order_3) }
    private val loadingView = lazy { findViewById<View>(R.id.loading_view) }
    private val SuccessResult = lazy { findViewById<TextView>(R.id.txt_empty_state) }
    private val rightTextView = lazy { findViewById<View>(R.id.rightTextView) }
    private val titleBar = lazy { findViewById<PpTitleBar>(R.id.title_bar) }
    /**
     * The adapters below hold these exact list objects, so the lists must be changed in place with
     * clear and addAll and never reassigned, or the adapters would keep showing the old data.
     */
    val allBillList:MutableList<Any?> = mutableListOf()
    private val dueBillList:MutableList<Any?> = mutableListOf()
    private val overdueBillList:MutableList<Any?> = mutableListOf()

    /**
     * The last argument differs per adapter: 0 for the combined list, 1 for current bills and 2
     * for overdue bills.
     */
    private val allBillAdapter: OcAllBillAdapter = OcAllBillAdapter(this, allBillList, 0)

    private val dueBillAdapter: OcAllBillAdapter = OcAllBillAdapter(this, dueBillList, 1)

    private val overdueBillAdapter: OcAllBillAdapter = OcAllBillAdapter(this, overdueBillList, 2)

    /**
     * Only the exact value "oc_all_bill" selects combined mode; any other value, including an
     * unknown one, selects the current and overdue layout.
     */
    var billType:String = "oc_all_bill"
    companion object {
        const val INITIAL_STATE = 0

        /**
         * A null bill id or repayment timestamp is sent as 0L rather than being left out.
         */
        fun navigateToBillDetail(activity: OcAllBillActivity, detail: AllBillDetail) {
            ARouter.getInstance()
                .build("/credit_score/oc_bill_activity")
                .withString("oc_card_no", activity.cardNo)
                .withLong("oc_bill_id", detail.id ?: 0L)
                .withLong("oc_future_repayment_date", detail.repaymentDateStamp ?: 0L)
                .navigation(activity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_all_bill_layout
    }
    private fun getTitleBar(): PpTitleBar =titleBar.value

    private fun getAllBillRecyclerView(): RecyclerView =allBillRecyclerView.value

    private fun getDueBillRecyclerView(): RecyclerView =dueBillRecyclerView.value

    private fun getOverdueRecyclerView(): RecyclerView =overdueRecyclerView.value

    private fun getSuccessResultValue(): TextView =SuccessResult.value

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        //初始化账单列表，显示加载状态
        loadBillList()
    }

    /**
     * This must run before loadBillList, because the query reads cardNo and billType, which are
     * only set here.
     */
    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, com.jalrevo.lib.ui.R.color.ppColorBackgroundLight))
        // 初始化页面信息
        billType = intent.getStringExtra("oc_bill_list_type") ?: "oc_all_bill"
        cardNo = intent.getStringExtra("oc_card_no")
        LogUtil.log(TAG, 3, "mBillType=$billType, mCardNo=$cardNo")

        getTitleBar().apply {

            getRightTextView().setTextColor(
                ContextCompat.getColor(this@OcAllBillActivity, R.color.cs_oc_top_right_txt_color)
            )
            getAllBillRecyclerView()?.apply {
                layoutManager = LinearLayoutManager(this@OcAllBillActivity, LinearLayoutManager.VERTICAL, false)
                adapter = allBillAdapter
            }
            getDueBillRecyclerView()?.apply {
                layoutManager = LinearLayoutManager(this@OcAllBillActivity, LinearLayoutManager.VERTICAL, false)
                adapter = dueBillAdapter
            }
            getOverdueRecyclerView()?.apply {
                layoutManager = LinearLayoutManager(this@OcAllBillActivity, LinearLayoutManager.VERTICAL, false)
                adapter = overdueBillAdapter
            }
            // The title follows the same mode test as loadData, so the heading always matches the
            // lists that get filled.
            if(billType == "oc_all_bill"){
                setTitle(getString(R.string.cs_all_bills))
            }else{
                setTitle(getString(R.string.cs_due_bills))
            }

            setRightTextViewClickListener { navigateToBillHistory() }

            // The cast holds only while the list contains nothing but AllBillDetail items, which
            // loadData ensures by filling it from the response's bill lists.
            allBillAdapter.setOnItemClickListener { _, position ->
                //进入详情
                val mItemData = allBillAdapter.mDataList[position]
                navigateToBillDetail(this@OcAllBillActivity, mItemData as AllBillDetail)
            }



            dueBillAdapter.setOnItemClickListener { _, position ->
                //进入详情
                val mItemData = dueBillAdapter.mDataList[position]
                navigateToBillDetail(this@OcAllBillActivity, mItemData as AllBillDetail)
            }


            overdueBillAdapter.setOnItemClickListener { _, position ->
                //进入详情
                val mItemData = overdueBillAdapter.mDataList[position]
                navigateToBillDetail(this@OcAllBillActivity, mItemData as AllBillDetail)
            }
            // The button leads to the same history screen as the title bar's right text, but
            // through the debounced listener.
            setDebouncedClickListener({ navigateToBillHistory() }, submitButton.value)

        }

    }

    /**
     * The boolean argument tells the query whether to return the full set of bills for combined
     * mode.
     */
    private fun loadBillList() {
        // 显示加载状态
        showLoadingDialog(true)
        CreditRepository.getInstance().api
            .queryAllBillList(cardNo, billType == "oc_all_bill")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OcAllBillListResp> {
                // The handle is kept so onDestroy can cancel a response that arrives after the
                // screen is gone.
                override fun onSubscribe(d: Disposable) {
                    billListDisposable = d
                }

                // The loading indicator is hidden before the lists are filled, so a slow redraw
                // never leaves it on screen.
                override fun onNext(data: OcAllBillListResp) {
                    showLoadingDialog(false)
                    loadData(data.data)
                }

                // Hiding the right text on failure stops navigation to history from an empty page;
                // the lists stay as they were.
                override fun onError(e: Throwable) {
                    showLoadingDialog(false)
                    getTitleBar().getRightTextView().visibility = View.GONE
                    emptyStateView.value.visibility = View.VISIBLE
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * A null payload still takes this success path: every list ends up empty, the list views are
     * shown and the empty-state view stays hidden.
     */
    private fun loadData(rsp: OcAllBillListData?) {
        this.billListData = rsp

        // All three lists are cleared, even though each mode fills only some of them, so no rows
        // from a previous load remain.
        allBillList.clear()
        dueBillList.clear()
        overdueBillList.clear()

        // For example, 1 overdue, 2 current and 3 future bills give a combined list of 6, with the
        // overdue bill at position 0, the current bills at 1 and 2, and the future bills at 3 to
        // 5.
        if (billType == "oc_all_bill") {
            // The all-bills query includes future bills: overdue, current and future, in that order.
            allBillList.addAll(rsp?.overdueBillList ?: mutableListOf())
            allBillList.addAll(rsp?.currentBillList ?: mutableListOf())
            allBillList.addAll(rsp?.featureBillList ?: mutableListOf())
            showAllBillListData()
        } else {
            // In this mode future bills are dropped, and current and overdue bills go to separate
            // lists.
            dueBillList.addAll(rsp?.currentBillList ?: mutableListOf())
            overdueBillList.addAll(rsp?.overdueBillList ?: mutableListOf())
            showDueOverdueBillListData()
        }
    }

    /**
     * Only the combined RecyclerView is made visible; the other two keep whatever visibility the
     * layout gives them.
     */
    private fun showAllBillListData() {
        getTitleBar().getRightTextView().visibility = View.VISIBLE
        getAllBillRecyclerView().visibility = View.VISIBLE
        emptyStateView.value.visibility = View.GONE
        allBillAdapter.notifyDataSetChanged()
    }

    /**
     * Both adapters are refreshed because both lists were rebuilt in loadData.
     */
    private fun showDueOverdueBillListData() {
        getTitleBar().getRightTextView().visibility = View.VISIBLE
        getDueBillRecyclerView().visibility = View.VISIBLE
        getOverdueRecyclerView().visibility = View.VISIBLE
        emptyStateView.value.visibility = View.GONE
        dueBillAdapter.notifyDataSetChanged()
        overdueBillAdapter.notifyDataSetChanged()
    }

    private fun navigateToBillHistory(){
        ARouter.getInstance()
            .build("/credit_score/oc_bill_history_activity")
            .withString("oc_card_no", cardNo)
            .navigation(this@OcAllBillActivity)
    }

    /**
     * Disposing before super.onDestroy keeps late callbacks from touching views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        billListDisposable?.dispose()
        billListDisposable = null
        super.onDestroy()
    }

}
