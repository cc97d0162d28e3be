/*
 * Shows a balance account's statements for one month as a paged list with pull-to-refresh and
 * load-more, and queries the account's balance. initView sets up the list, divider, empty view,
 * row clicks and month label, then sets year and month from the current time. initData subscribes
 * to the view model's balance, flow and order live data, requests the balance and loads the first
 * page. loadStatements builds an AccountFlowReq for the chosen month from pageNum and pageSize.
 * The month picker reports back through onConfirmClick only while the fragment is resumed, since
 * its callback is attached in onResume and removed in onPause.
 */
package com.galviza.jalrevo.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks3.CallbackDispatcher
import app.lazy.LazyFactory
import app.home.fetch.QueryBalanceAccount
import app.home.ui.BalanceStatementObserver
import app.home.ui.MeBalanceStatementLoadListener
import app.home.ui.MeBalanceStatementViewLookup
import app.home.ui.ResultHandler
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.sendmoney2.ActionClickListener
import app.theme.ColorRes2
import app.util.CommonUtils
import viewutil.ClickUtils

import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.req.AccountFlowReq
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.ui.adapter.JalreVoStatementAdapter
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.viewmodule.BalanceViewModel

import java.util.Calendar

class MeBalanceStatementFragment : BaseMvvmFragment<BalanceViewModel>(), MonthPickDialog.CallBack {
    /**
     * Each view is looked up lazily on the first read of value, through the lookup given this
     * fragment and an index; the result may be null.
     */
    private val swipeRecyclerView = LazyFactory.create<SwipeRecyclerView?>(
        MeBalanceStatementViewLookup(this, 0) as () -> SwipeRecyclerView?
    )
    val titleView = LazyFactory.create<View?>(
        MeBalanceStatementViewLookup(this, 1) as () -> View?
    )
    val backView = LazyFactory.create<View?>(
        MeBalanceStatementViewLookup(this, 2) as () -> View?
    )
    val balanceView = LazyFactory.create<View?>(
        MeBalanceStatementViewLookup(this, 3) as () -> View?
    )
    private val monthText = LazyFactory.create<View?>(
        MeBalanceStatementViewLookup(this, 4) as () -> View?
    )
    /**
     * When empty, loadStatements falls back to the logged-in user's balance account id.
     */
    var accountId: String? = null
    var remark: String? = null
    var statementAdapter: JalreVoStatementAdapter? = null
    var monthPickDialog: MonthPickDialog? = null
    //默认展示12月账单
    var month = 12
    /**
     * initView overwrites month and year with the current ones.
     */
    var year = 2022
    /**
     * 1-based page number sent with each flow request; onConfirmClick sets it back to 1 when the
     * month changes.
     */
    @JvmField
    var pageNum = 1
    val pageSize = 10
    @JvmField
    var pageCount: Int = 0
    /**
     * Read from the TYPE_MONEY_TYPE argument in initView, empty when missing, and sent unchanged
     * as the request's dc type.
     */
    var dcType: String = ""
    /** Where a tapped statement row opens its order: "1" the redirect page, "2" the H5 route, else the bill detail. */
    var sourceType: String? = null

    companion object {
        /**
         * The type string is stored under TYPE_MONEY_TYPE, the key initView reads back.
         */
        fun newInstance(dcType: String) = MeBalanceStatementFragment().apply {
            arguments = Bundle().apply { putString("TYPE_MONEY_TYPE", dcType) }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.main_fragment_me_balance_statement

    override fun initView(): Int {
        dcType = arguments?.getString("TYPE_MONEY_TYPE") ?: ""
        statementAdapter = JalreVoStatementAdapter(requireContext())
        swipeRecyclerView?.value?.recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        swipeRecyclerView?.value?.recyclerView?.setItemViewCacheSize(4)
        swipeRecyclerView?.value?.setRefreshEnable(true)
        swipeRecyclerView?.value?.setLoadMoreEnable(true)
        val decoration = DividerDecoration(
            ContextCompat.getColor(requireContext(), ColorRes2.ppColorDividerLine),
            SizeUtils.dp2px(0.5f), SizeUtils.dp2px(15f), SizeUtils.dp2px(15f)
        )
        // With drawLastItem false, no divider is drawn below the last row.
        decoration.drawLastItem = false
        swipeRecyclerView?.value?.recyclerView?.addItemDecoration(decoration)
        // Shown by the list when it has no records.
        val modelEmptyView = ModelEmptyView(context)
        modelEmptyView.messageTv.setText(StringResources.main_no_records)
        modelEmptyView.iconIv.setImageResource(DrawableIds.cv_empty_no_transaction_history)
        swipeRecyclerView?.value?.setEmptyView(modelEmptyView)
        swipeRecyclerView?.value?.setOnLoadListener(MeBalanceStatementLoadListener(this))
        swipeRecyclerView?.value?.setAdapter(statementAdapter)
        statementAdapter?.itemViewOnClickListener = CallbackDispatcher(this, 24)

        monthPickDialog = MonthPickDialog(requireContext())
        monthPickDialog?.setShowConfirmBtn(true)
        ClickUtils.setClickListeners(ActionClickListener(this, 27), monthText.value as TextView?)
        // The month number is treated as 1-based: both the label and loadStatements subtract 1
        // from it.
        val curTime = System.currentTimeMillis()
        month = CommonUtils.getMonthNumber(curTime)
        year = CommonUtils.getYear(curTime)
        // The guard keeps month - 1 from going negative when the month number is 0 or less.
        if (month > 0) {
            (monthText.value as TextView?)?.text = CommonUtils.getMonthName(month - 1)
        }
        return 0
    }

    override fun initData() {
        viewModel?.balanceLiveData?.let {
            it.observe(this, Observer(BalanceStatementObserver(this, 0)))
        }
        viewModel?.accountFlowLiveData?.let {
            it.observe(this, Observer(BalanceStatementObserver(this, 1)))
        }
        viewModel?.orderLiveData?.let {
            it.observe(this, Observer(ResultHandler(2, it, this)))
        }
        // The balance query starts before the first statement page; its result lands in
        // balanceLiveData, observed above.
        viewModel?.let { AppToolkit.runRequest(it, QueryBalanceAccount(1, null), it.balanceLiveData, 0L, false, false, 28) }
        loadStatements()
    }

    override fun onConfirmClick() {
        // Falls back to the same defaults as the fields when the dialog or its picked value is
        // null.
        val nowPickYear = monthPickDialog?.getNowPickYear() ?: 2022
        val nowPickMonth = monthPickDialog?.getNowPickMonth() ?: 12

        val oldYear = year
        val oldMonth = month

        year = nowPickYear
        month = nowPickMonth
        // Picking the same month only refreshes the label; a different month restarts at page 1 so
        // the old month's pages are not appended to.
        if (oldYear != year || oldMonth != month) {
            pageNum = 1
            loadStatements()
        }

        if (month > 0) {
            (monthText.value as TextView?)?.text = CommonUtils.getMonthName(month - 1)
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused the dialog has no callback, so a confirm cannot reach this fragment until
        // onResume attaches it again.
        monthPickDialog?.setCallBack(null)
    }

    override fun onResume() {
        super.onResume()
        monthPickDialog?.setCallBack(this)
    }

    fun loadStatements() {
        // The local copy shadows the field, so the user's fallback id is never written back into
        // accountId.
        var accountId = accountId
        if (TextUtils.isEmpty(accountId)) {
            val user = BaseApplication.getInstance().user
            if (user != null) {
                accountId = user.getBalanceAccountId()
            }
        }
        // No request is sent when neither id is available, and the list stays as it is.
        if (TextUtils.isEmpty(accountId)) {
            return
        }
        viewModel?.let {
            val flowReq = AccountFlowReq()
            flowReq.setAccountId(accountId)
            // from the first day of the picked month up to the first day of the next month
            val beginCalendar = Calendar.getInstance()
            // clear() resets all fields so the stamp is midnight of day 1 rather than carrying the
            // current time of day; set takes a zero-based month, hence month - 1.
            beginCalendar.clear()
            beginCalendar.set(year, month - 1, 1)
            flowReq.setBeginTime(beginCalendar.timeInMillis)
            val endCalendar = Calendar.getInstance()
            endCalendar.clear()
            // Passing month unchanged gives the next month's zero-based index: for March, begin
            // uses index 2 (March 1) and end index 3 (April 1); for month 12, index 12 rolls over
            // to January of the next year.
            endCalendar.set(year, month, 1)
            flowReq.setEndTime(endCalendar.timeInMillis)
            flowReq.setPageNum(pageNum)
            flowReq.setPageSize(pageSize)
            flowReq.setDcType(dcType)
            // The total flag is 1 only for the first page and 0 for later pages.
            flowReq.setTotalFlag(if (pageNum == 1) 1 else 0)
            it.queryBalanceData(flowReq)
        }
    }

    /**
     * Returns the lazily resolved list view, which may be null.
     */
    fun getSwipeRecyclerView(): SwipeRecyclerView? {
        return swipeRecyclerView.value
    }
}
