/*
 * Shows a user's bill savings by month: a horizontal bar chart with one bar per month, totals for
 * unused coupons and points, and a per-business breakdown for one selected month. Data comes from
 * MainApiHolder.service.monthSavings, keyed by a "year-MM" string built from the year and
 * selectedMonth fields. The response is kept in dataBean, and renderSavings redraws everything
 * from it. When a month is picked in MonthPickDialog, it is rendered straight from dataBean if the
 * cached response already has that month; otherwise it is fetched. The adapter and item handlers
 * are created in initView, and renderSavings relies on them being set.
 */
package com.galviza.jalrevo.ui.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.MainApiHolder
import se.ApiCallback
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.BillSavingBarGraphBean
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.main.export.bean.rsp.BillSavingMonthDataRsp
import com.galviza.jalrevo.ui.adapter.BillSaveBarGraphListAdapter
import com.blankj.utilcode.util.LogUtils
import com.galviza.jalrevo.util.ToastUtils
import common.AmountFormatter as AmountUtils
import common.YearProvider
import handler.SavingItemHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BillSavingMonthFragment : BaseFragment(), MonthPickDialog.CallBack {

    /**
     * Set up in initView; confirm events come back through onConfirmClick, since this fragment is
     * its callback.
     */
    private var monthPickDialog: MonthPickDialog? = null
    /**
     * Month number as a decimal string without a leading zero. It starts one above
     * YearProvider.getCurrentMonth() and is padded only by formatMonthKey and updateTimeText.
     */
    private var selectedMonth: String = ""
    /**
     * The entry whose business breakdown is listed. When it is null, renderSavings falls back to
     * the last entry of monthSavingsDto.
     */
    private var selectedMonthSavings: BillSavingMonthDataRsp.DataBean.MonthSavingsDtoBean? = null
    /**
     * Last successful response. onConfirmClick searches it before making a network request.
     */
    private var dataBean: BillSavingMonthDataRsp.DataBean? = null
    private var year: Int = YearProvider.getCurrentYear()
    private lateinit var barDataList: ArrayList<BillSavingBarGraphBean>
    private lateinit var barListAdapter: BillSaveBarGraphListAdapter
    private lateinit var couponItemHandler: SavingItemHandler
    private lateinit var pointsItemHandler: SavingItemHandler

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_bill_saving_month
    }

    override fun initData() {
        year = YearProvider.getCurrentYear()
        // The same expression is the upper bound given to setMonthRange in initView, so the
        // starting month is the last one the picker allows.
        selectedMonth = (YearProvider.getCurrentMonth() + 1).toString()
        updateTimeText()
        requestMonthSavings()
    }

    override fun initView(): Int {
        barDataList = ArrayList()
        barListAdapter = BillSaveBarGraphListAdapter(requireContext())
        // The adapter shares this list, so renderSavings refills barDataList in place and only
        // needs notifyDataSetChanged.
        barListAdapter.data = barDataList
        findViewCached<RecyclerView>(R.id.mfb_rcv)!!.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = barListAdapter
        }

        couponItemHandler = SavingItemHandler(findViewCached<View>(R.id.itemCoupon)!!,
            getString(com.galviza.jalrevo.core.R.string.core_coupons), "")
        pointsItemHandler = SavingItemHandler(findViewCached<View>(R.id.itemPoints)!!,
            getString(com.galviza.jalrevo.core.R.string.core_points), "", true)

        monthPickDialog = MonthPickDialog(requireContext())
        monthPickDialog?.setDateRange(0, 1)
        monthPickDialog?.setMonthRange(1, YearProvider.getCurrentMonth() + 1)
        monthPickDialog?.setShowConfirmBtn(true)
        monthPickDialog?.setCallBack(this)
        findViewCached<LinearLayout>(R.id.mfb_time_btn)!!.setOnClickListener(timeButtonListener)

        findViewCached<TextView>(R.id.tvAmount).apply {
            monthPickDialog?.setDateRange(0, 1)
            monthPickDialog?.setMonthRange(1, YearProvider.getCurrentMonth() + 1)
            monthPickDialog?.setShowConfirmBtn(true)
            monthPickDialog?.setCallBack(this@BillSavingMonthFragment)
            findViewCached<LinearLayout>(R.id.mfb_time_btn)!!.setOnClickListener(timeButtonListener)
            // This placeholder amount is overwritten by the unused-savings total once
            // renderSavings gets data.
            this!!.findViewById<TextView>(R.id.tvAmount).text = AmountUtils.format(10000L)

            findViewCached<View>(R.id.mfb_datas2)!!.findViewById<View>(R.id.itemCoupon).findViewById<IconicsTextView>(R.id.btnUse).setOnClickListener {

            }
            findViewCached<View>(R.id.mfb_datas2)!!.findViewById<View>(R.id.itemPoints).findViewById<IconicsTextView>(R.id.btnUse).apply {
                setOnClickListener {

                }
            }
            findViewCached<View>(R.id.mfb_datas2)!!.findViewById<View>(R.id.itemPoints).findViewById<IconicsImageView>(R.id.ivIcon).apply {
                setOnClickListener {
                }
            }
        }

        return 0
    }

    private val timeButtonListener = View.OnClickListener {
        when (it?.id) {
            R.id.mfb_time_btn -> {
                monthPickDialog?.show()
                // The dialog opens on the month currently shown; selectedMonth.toInt() relies on
                // it always being a numeric string.
                monthPickDialog?.setNowPickDate(year, selectedMonth.toInt())
            }
            else -> {
            }
        }
    }

    override fun onConfirmClick() {
        val selectYear = monthPickDialog?.getNowPickYear()
        val selectMonth = monthPickDialog?.getNowPickMonth().toString()
        // year is updated before the search because formatMonthKey reads the field, so the keys
        // compare in the picked year.
        selectYear?.let { year = it }
        var hasData = false
        dataBean?.let {
            for (index in 0 until it.monthSavingsDto.size) {
                val item = it.monthSavingsDto[index]
                // formatMonthKey reads the field year, which is already set to the picked year.
                if (formatMonthKey(selectMonth) == item.month) {
                    hasData = true
                    selectedMonthSavings = item
                    break
                }
            }
        }
        // Set before requestMonthSavings, which builds its key from selectedMonth, so the request
        // is for the picked month.
        selectedMonth = selectMonth
        if (hasData) {
            // Cached path: selectedMonthSavings was set in the loop, so only the breakdown and the
            // highlighted bar change.
            renderSavings()
        } else {
            // Fetch path: onSuccess resets selectedMonthSavings to null, so the breakdown then
            // shows the last entry of the new response.
            requestMonthSavings()
        }
        updateTimeText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun formatMonthKey(month: String): String {
        // Pads one-digit months. With year Y, "3" gives "Y-03" and "11" gives "Y-11", the form
        // compared with each item.month.
        return if (month.length == 1) "$year-0$month" else "$year-$month"
    }

    private fun renderSavings() {
        // Rows are added fresh on every render, so old ones are removed first to avoid duplicates.
        findViewCached<LinearLayout>(R.id.itemContainer)!!.removeAllViews()
        dataBean?.let {
            it.monthSavingsDto?.let { list ->
                barDataList.clear()
                var maxAmount = 0L
                for (index in 0 until list.size) {
                    val item = list[index]
                    val range = BillSavingBarGraphBean()
                    range.amount = item.monthTotalSaveAmt
                    item.month?.let { month ->
                        range.month = month
                    } ?: run {
                        // A missing month becomes "", which never equals a formatted key, so that
                        // bar is never marked selected.
                        range.month = ""
                    }
                    if (range.amount > maxAmount) {
                        maxAmount = range.amount
                    }
                    if (formatMonthKey(selectedMonth) == list[index].month) {
                        range.isSelected = true
                    }
                    barDataList.add(range)
                }
                // Keeps the shared maximum at least 1, so a list where every month is 0 still gets
                // a positive maximum.
                if (maxAmount == 0L) {
                    maxAmount = 1L
                }
                // Every bar gets the same maximum. Amounts 0, 300 and 150 give each bar maxAmount
                // 300, so the bars are sized against the largest month.
                for (index in 0 until list.size) {
                    barDataList[index].maxAmount = maxAmount
                }
                barListAdapter.notifyDataSetChanged()
            }
        }
        dataBean?.let {
            it.unusedSavingsDto?.let { itemInfo ->
                couponItemHandler.setAmount(AmountUtils.getAmountSpaceWithCurrency(itemInfo.couponAmount))
                pointsItemHandler.setAmount(AmountUtils.getAmountSpaceWithCurrency(itemInfo.pointAmount))
                findViewCached<TextView>(R.id.tvAmount)!!.text = AmountUtils.getAmountSpaceWithCurrency(itemInfo.totalAmount)
            }
            if (selectedMonthSavings == null) {
                // Fallback when nothing was picked: the last entry in the list. An empty list
                // leaves it null, so no breakdown rows are added.
                if (it.monthSavingsDto.size > 0) {
                    selectedMonthSavings = it.monthSavingsDto[it.monthSavingsDto.size - 1]
                }
            }
            selectedMonthSavings?.let { savings ->
                savings.bizSavingsList?.let { itf ->
                    for (index in 0 until itf.size) {
                        val item = itf[index]
                        val inflate =
                            LayoutInflater.from(context).inflate(R.layout.main_bill_saving_data_info_item, null, false)
                        val transTypeDes = item.transName
                        inflate.findViewById<TextView>(R.id.tvName).text = transTypeDes
                        val moneyStr = ""
                        if (TextUtils.isEmpty(moneyStr)) {
                            inflate.findViewById<TextView>(R.id.mbs_content_tv).text =
                                BaseApplication.getCurrencySymbol() + " 0"
                        } else {
                            inflate.findViewById<TextView>(R.id.mbs_content_tv).text = ""
                        }
                        inflate.findViewById<ImageView>(R.id.mbs_next_icon)
                            .setVisibility(View.GONE)
                        inflate.findViewById<TextView>(R.id.mbs_content_tv).text =
                            AmountUtils.getAmountSpaceWithCurrency(item.totalAmount)
                        // Detail line built from the points and coupon amounts of this business
                        // through the main_points_x_coupon_x format string.
                        val msgDetail = getString(R.string.main_points_x_coupon_x,
                            AmountUtils.formatAmount(item.pointAmount), AmountUtils.formatAmount(item.couponAmount))
                        if (TextUtils.isEmpty(msgDetail)) {
                            inflate.findViewById<TextView>(R.id.mbs_detail_tv).setVisibility(View.GONE)
                        } else {
                            inflate.findViewById<TextView>(R.id.mbs_detail_tv).apply {
                                visibility = View.VISIBLE
                                text = msgDetail
                            }
                        }
                        findViewCached<LinearLayout>(R.id.itemContainer)!!.addView(inflate)
                    }
                }
            }
        }
    }

    private fun requestMonthSavings() {
        val billMonth = formatMonthKey(selectedMonth)
        // The network call runs on the io scheduler, and the callbacks run on the main thread,
        // where the views are touched.
        MainApiHolder.service.monthSavings(billMonth)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<BillSavingMonthDataRsp>() {
                override fun onSubscribe(d: Disposable) {
                    // The Disposable is handed to the fragment's addSubscription, which keeps
                    // track of the request.
                    this@BillSavingMonthFragment.addSubscription(d)
                }

                // Transport errors are logged and shown to the user.
                override fun onError(errorMsg: String) {
                    LogUtils.e(errorMsg)
                    ToastUtils.showShort(errorMsg)
                }

                override fun onSuccess(result: BillSavingMonthDataRsp?) {
                    // Assumes the callback never gets a null result; a null would throw here.
                    val rsp = result!!
                    if (rsp.isSuccess() && rsp.data != null) {
                        dataBean = rsp.data
                        // Cleared so that, after new data arrives, renderSavings picks the last
                        // month of the new response instead of an entry from the old one.
                        selectedMonthSavings = null
                        renderSavings()
                    } else {
                        // On a failed response, dataBean and the current screen are left as they
                        // were.
                        ToastUtils.showShort(rsp.getRespMsg())
                    }
                }
            })
    }

    private fun updateTimeText() {
        // Same padding as formatMonthKey, shown with a slash: year Y and month "3" display as
        // "Y/03".
        val typeDesc = (if (selectedMonth.length == 1)
            '0' + selectedMonth
        else selectedMonth).toString()
        findViewCached<TextView>(R.id.mfb_time_text)!!.setText(year.toString() + "/" + typeDesc)
    }

    override fun setupView(): Int {
        return 0
    }

    // Views looked up by id, kept until the fragment's view is destroyed
    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(@IdRes id: Int): T? {
        var viewTmp = viewCache[id]
        // Returns null when the view is not created yet or the id is not found. Null results are
        // not cached, so a later call searches again.
        if (viewTmp == null) {
            viewTmp = view?.findViewById<View>(id)
            if (viewTmp != null) {
                viewCache[id] = viewTmp
            }
        }
        return viewTmp as T?
    }

    fun clearViewCache() {
        // Called from onDestroyView so that lookups after the view is recreated search the new
        // hierarchy instead of returning views from the old one.
        viewCache.clear()
    }
}
