package com.galviza.jalrevo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.click2.ViewClickHandler
import app.clicks.SwitchClickListener
import app.home.StatementLoadListener
import app.home2.JalreVoStatementPresenter
import app.ui.listeners.MultiTypeListener
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.AccountFlowBean
import com.galviza.jalrevo.core.bean.BalanceAccountInfo
import com.galviza.jalrevo.core.bean.rsp.QueryOrderNoRsp
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.ui.adapter.JalreVoStatementAdapter
import com.galviza.jalrevo.ui.mvp.contract.JalreVoStatementContract
import java.util.Calendar

/**
 * The balance account statement: one month of account flow, paged by 15, with the month's income
 * and payout totals. The month is picked in a month dialog.
 */
class JalreVoStatementActivity : BaseMVPActivity<JalreVoStatementPresenter>(),
    JalreVoStatementContract.View, MonthPickDialog.CallBack {

    @JvmField
    var pageIndex = 1

    @JvmField
    var maxPage = 1

    /**
     * The picked year and 1-based month; both start at the current month.
     */
    @JvmField
    var year = Calendar.getInstance().get(Calendar.YEAR)

    @JvmField
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1

    /**
     * Known once queryBalanceAccount answers; the flow is loaded only after that.
     */
    @JvmField
    var accountId: String? = null

    val datePicker: MonthPickDialog by lazy {
        MonthPickDialog(this).apply {
            setShowConfirmBtn(true)
            setCallBack(this@JalreVoStatementActivity)
        }
    }

    @JvmField
    var allBillAdapter: JalreVoStatementAdapter? = null

    val allBillList: SwipeRecyclerView by lazy { findViewById(R.id.all_bill_list) }
    val mTitleClickTip: TextView by lazy { findViewById(R.id.title_click_tip) }
    val mTitleClickContainer: View by lazy { findViewById(R.id.title_click_container) }
    val mFilterOptionsContainer: View by lazy { findViewById(R.id.filter_options_container) }
    val mDateRangeSelectDivider: View by lazy { findViewById(R.id.date_range_select_divider) }
    val tvMonth: TextView by lazy { findViewById(R.id.tvMonth) }
    val tvIncome: TextView by lazy { findViewById(R.id.tvIncome) }
    val tvPayOut: TextView by lazy { findViewById(R.id.tv_pay_out) }

    override fun createPresenter(): IBasePresenter<*> {
        return JalreVoStatementPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_jalrevo_statement
    }

    override fun setupView() {
        val adapter = JalreVoStatementAdapter(this)
        adapter.setItemViewOnClickListener(MultiTypeListener(this, 4))
        allBillAdapter = adapter
        allBillList.setAdapter(adapter)
        allBillList.setOnLoadListener(StatementLoadListener(this))
        mTitleClickTip.setOnClickListener(SwitchClickListener(this, 21))
        tvMonth.setOnClickListener(ViewClickHandler(this, 9))
        showPickedMonth()
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        presenter.queryBalanceAccount()
    }

    override fun onConfirmClick() {
        if (datePicker.nowPickYear > 0 && datePicker.nowPickMonth > 0) {
            year = datePicker.nowPickYear
            month = datePicker.nowPickMonth
        }
        showPickedMonth()
        reload()
    }

    private fun showPickedMonth() {
        tvMonth.text = String.format("%02d/%d", month, year)
    }

    /**
     * Starts again at page 1 of the picked month. Without an account id nothing is asked.
     */
    private fun reload() {
        if (TextUtils.isEmpty(accountId)) {
            return
        }
        pageIndex = 1
        allBillList.setRefreshing(true)
        presenter.loadBillData(year, month, null, pageIndex, 15, accountId)
    }

    override fun handleBalanceAccountInfo(info: BalanceAccountInfo?) {
        accountId = info?.data?.accountId
        reload()
    }

    /**
     * Opens the transaction page of the order behind the tapped flow entry.
     */
    override fun onOrderNoReceived(payId: String?, rsp: QueryOrderNoRsp?) {
        val data = rsp?.data
        if (data != null && !TextUtils.isEmpty(data.orderNo)) {
            AppCommonUtils.openUrl("/h5/transaction-router/home?transType=${data.orderType}&orderId=${data.orderNo}")
        }
    }

    override fun setTotalPage(totalPage: Int) {
        maxPage = totalPage
    }

    override fun showBillData(list: MutableList<AccountFlowBean.DataBean.ListBean>?) {
        allBillAdapter?.setDataList(list)
    }

    override fun stopLoadMore() {
        allBillList.setRefreshing(false)
        allBillList.stopLoadingMore()
    }

    override fun updateTotalAmount(inComeAmount: Long, payOutAmount: Long) {
        tvIncome.text = CommonUtils.formatCurrency(inComeAmount, true)
        tvPayOut.text = CommonUtils.formatCurrency(payOutAmount, true)
    }
}
