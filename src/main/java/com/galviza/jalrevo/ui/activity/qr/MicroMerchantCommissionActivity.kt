/*
 * Lists micro-merchant commission or payment records for one calendar month, fetched 100 per page
 * from MainApiHolder.service. setupView picks the title from the micro_list_type extra, starts at
 * the current month, and wires up the list, the month picker and load-more; processLogic then
 * loads the first page. loadData fills the commissionDetails list that the adapter shows, and
 * loadGeneration lets a newer refresh discard responses from older requests. Confirming a
 * different month in MonthPickDialog starts a fresh load; the picker callback is attached in
 * onResume and detached in onDestroy.
 */
package com.galviza.jalrevo.ui.activity.qr

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.ApiObserver
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.req.MicroCommissionReq
import com.galviza.jalrevo.core.bean.rsp.MicroCommissionDetail
import com.galviza.jalrevo.core.bean.rsp.MicroCommissionResp
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.model.ModelTitleBar
import com.galviza.jalrevo.ui.adapter.MicroMerchantAdapter
import com.galviza.jalrevo.util.ToastUtils
import monthtext.MonthTextFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.theme.ColorRes2 as ColorResources
import app.api.MainApiHolder
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources
import mainres.MainStringIds
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

@Route(path = "/app/micro_merchant_commission_page")
class MicroMerchantCommissionActivity : BaseActivity(),MonthPickDialog.CallBack {

    companion object {
        /**
         * Intent extra key; any value other than MICRO_TYPE_COMMISSION gets the payment title.
         */
        const val MICRO_LIST_TYPE = "micro_list_type"
        const val MICRO_TYPE_COMMISSION = 0
        const val MICRO_TYPE_PAYMENT = 1
    }

    lateinit var monthPickDialog: MonthPickDialog
    lateinit var merchantAdapter: MicroMerchantAdapter
    /**
     * Used as 1-based: one is subtracted for Calendar and for the month name.
     */
    var selectedMonth: Int = 0
    var selectedYear : Int = 0
    /**
     * Page last requested; loadData raises it before a load-more and lowers it again when that
     * request fails or returns nothing.
     */
    var pageIndex = 1
    /**
     * Stays -1 until a response carries a total; while it is -1, onLoadMore stops at once because
     * pageIndex * 100 is always at least -1.
     */
    var totalCount = -1L
    /**
     * Raised by every refresh; callbacks that captured an older value return early, so a late
     * response for a previous month cannot change the list.
     */
    private var loadGeneration = 0

    /**
     * The same instance is given to merchantAdapter.mDataSet, so it is changed in place and
     * followed by notifyDataSetChanged.
     */
    val commissionDetails = ArrayList<MicroCommissionDetail>()

    override fun getLayoutId(): Int {
        return LayoutResources.main_micro_merchant_list_layout
    }

    override fun initData() {

    }

    fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
            // Only refreshes advance the generation, so load-more pages of the current refresh are
            // still accepted.
            loadGeneration++
        } else {
            pageIndex++
        }
        val generation = loadGeneration
        // first day of the selected month
        val startCalendar = Calendar.getInstance()
        startCalendar.clear()
        // Calendar months start at 0, so selectedMonth 3 gives index 2, day 1, at midnight because
        // clear() reset the time fields.
        startCalendar.set(selectedYear, selectedMonth - 1, 1)
        val start = startCalendar.timeInMillis
        // first day of the following month
        val endCalendar = Calendar.getInstance()
        endCalendar.clear()
        // Index selectedMonth is the next month; for 12 the lenient Calendar rolls index 12 over
        // to January of the following year.
        endCalendar.set(selectedYear, selectedMonth + 1 - 1, 1)
        val end = endCalendar.timeInMillis
        // Asks for page pageIndex with 100 rows, between the first instant of the selected month
        // and the first instant of the next one.
        MainApiHolder.service
            .getMicroCommission(MicroCommissionReq(start, end, pageIndex,
                100, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<MicroCommissionResp?>() {
                override fun onSubscribe(disposable: Disposable) {
                    addSubscription(disposable)
                }

                override fun onFail(message: String) {
                    if (generation != loadGeneration) return
                    ToastUtils.showShort(message)
                    // A failed load-more gives back the page number it claimed, so the next scroll
                    // retries the same page.
                    if (!isRefresh) {
                        pageIndex--
                    }
                }

                override fun onSuccess(resp: MicroCommissionResp?) {
                    if (generation != loadGeneration) return
                    if (resp != null && resp.isSuccess && resp.data != null) {
                        // Header texts are rewritten on every accepted response, showing a
                        // commission of 0 when none is returned.
                        findViewById<TextView>(IdResources.micro_amount_tv).apply {
                            text = getString(MainStringIds.main_micro_amount,
                                AmountFormatUtils.formatAmount(resp.data?.commission ?: 0L))

                        }
                        val format = NumberFormat.getNumberInstance(Locale.getDefault())
                        findViewById<TextView>(IdResources.micro_trans_num_tv).apply {
                            text = getString(
                                MainStringIds.main_micro_trans_num,
                                format.format(resp.data?.totalCount))
                        }
                        if (resp.data?.pageResult != null) {
                            // A missing total falls back to -1, which blocks further load-more.
                            totalCount = resp.data?.pageResult?.total ?: -1
                            val size = resp.data?.pageResult?.list?.size ?: 0
                            // With items, a refresh replaces the list and a load-more appends;
                            // with none, a refresh still clears the list, while a load-more only
                            // gives back its page number.
                            if (size > 0) {
                                if (isRefresh) {
                                    commissionDetails.clear()
                                }
                                commissionDetails.addAll(resp.data?.pageResult?.list!!)
                                merchantAdapter.notifyDataSetChanged()
                            } else {
                                if (isRefresh) {
                                    commissionDetails.clear()
                                    merchantAdapter.notifyDataSetChanged()
                                } else {
                                    pageIndex--
                                }
                            }
                        } else {
                            if (!isRefresh) {
                                pageIndex--
                            }
                        }
                    } else {
                        ToastUtils.showShort(resp?.respMsg)
                        if (!isRefresh) {
                            pageIndex--
                        }
                    }
                }
            } )
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        loadData(true)
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this@MicroMerchantCommissionActivity,
            ColorResources.ppColorBackgroundLight))
        findViewById<ModelTitleBar>(IdResources.micro_title_bar).showDivider(false)
        val listType = intent.getIntExtra(MICRO_LIST_TYPE, 0)
        if (listType == MICRO_TYPE_COMMISSION) {
            findViewById<ModelTitleBar>(IdResources.micro_title_bar).mTitleTv.text = getString(
                MainStringIds.main_qr_commission)
        } else {
            findViewById<ModelTitleBar>(IdResources.micro_title_bar).mTitleTv.text = getString(
                MainStringIds.main_qr_payment_title)
        }
        monthPickDialog = MonthPickDialog(this)
        monthPickDialog.setShowConfirmBtn(true)
        val now = System.currentTimeMillis()
        selectedMonth = DateUtils.getMonth(now)
        selectedYear = DateUtils.getYear(now)
        // The name is set only for a positive month, and getMonthName takes the 0-based index.
        if (selectedMonth > 0) {
            findViewById<TextView>(IdResources.micro_selected_month_tv).text =
                DateUtils.getMonthName(selectedMonth - 1)
        }
        merchantAdapter = MicroMerchantAdapter(this,listType)
        merchantAdapter.mDataSet = commissionDetails
        findViewById<SwipeRecyclerView>(IdResources.micro_commission_srv).apply {
            this.recyclerView.layoutManager = LinearLayoutManager(
                this@MicroMerchantCommissionActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            this.recyclerView.setItemViewCacheSize(4)
            //关掉下拉刷新
            this.setRefreshEnable(false)
            val emptyView = ModelEmptyView(this@MicroMerchantCommissionActivity).apply {
                iconIv.setImageResource(DrawableRes.cv_empty_no_transaction_history)
                messageTv.setText(MainStringIds.main_no_bill_record)
            }
            this.setEmptyView(emptyView)
            this.setAdapter(merchantAdapter)
            // Load-more goes through LoadMoreListener, which checks totalCount before calling
            // loadData(false).
            this.setOnLoadListener(LoadMoreListener())
        }
        findViewById<TextView>(IdResources.micro_selected_month_tv).setOnClickListener(MonthPickClickListener())

    }

    override fun onConfirmClick() {
        val nowPickYear = monthPickDialog.nowPickYear
        val nowPickMonth = monthPickDialog.nowPickMonth
        // The label changes for any positive pick, but data reloads only when the year or month
        // differs from the current selection.
        if (nowPickMonth > 0) {
            findViewById<TextView>(IdResources.micro_selected_month_tv).let {
                MonthTextFormatter.setMonthText(nowPickMonth,-1,it)
            }
        }
        if (selectedMonth != nowPickMonth || selectedYear != nowPickYear) {
            selectedYear = nowPickYear
            selectedMonth = nowPickMonth
            loadData(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached so the dialog no longer holds this activity as its callback.
        monthPickDialog.setCallBack(null)
    }

    override fun onResume() {
        super.onResume()
        // Attached on each resume, so a confirm made before onResume is not delivered.
        monthPickDialog.setCallBack(this)
    }

    private inner class MonthPickClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Prevents a second show() when the label is tapped repeatedly.
            if (!monthPickDialog.isShowing) {
                monthPickDialog.show()
            }
        }
    }

    private inner class LoadMoreListener : SwipeRecyclerView.OnLoadListener {
        override fun onLoadMore() {
            // With a total of 250: at page 2, 200 < 250 so page 3 loads; at page 3, 300 >= 250 so
            // loading stops.
            if (pageIndex * 100 >= totalCount) {
                findViewById<SwipeRecyclerView>(IdResources.micro_commission_srv).stopLoadingMore()
                return
            }
            loadData(false)
        }

        override fun onRefresh() {

        }
    }

}
