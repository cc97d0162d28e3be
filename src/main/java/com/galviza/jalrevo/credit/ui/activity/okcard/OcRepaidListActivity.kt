/*
 * Shows a paged list of repaid records for one bill, fetched through CreditRepository's credit API
 * on an IO thread and delivered on the main thread. setupView parses the bill from the
 * "oc_repaid_bill_data" extra and builds dataList and the adapter, which loadList's callbacks
 * write into. It also wires scroll-based paging and the filter icon. Each request carries the bill
 * id, statusFilter, pageNum and a page size of 100; a first-page load replaces the list, while
 * later pages append. onBillTypeSelected swaps the filter and reloads, and onDestroy disposes any
 * request still running.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.BaseMoneyResponse
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.core.dialog.SelectBillTypeDialog
import app.credit.callback2.ClickDispatcher
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.OcRepaidRecordListReq
import com.galviza.jalrevo.credit.bean.rsp.OcCurBillData
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListResp
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcRepaidAdapter
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.icons.DrawableUtils.createIconDrawable
import icons.jalrevo.IconResources
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.util.CommonUtils
import app.view.setDebouncedClickListener

/**
 * 已还款账单列表
 */
@Route(path = "/credit_score/oc_repaid_activity")
class OcRepaidListActivity : BaseActivity() {

    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val cycleTextView: TextView by lazy { findViewById<TextView>(R.id.tv_bill_cycle) }
    private val titleBar: PpTitleBar by lazy { findViewById<PpTitleBar>(R.id.title_bar) }
    /**
     * The adapter is given this same list instance, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    lateinit var dataList: ArrayList<Any>
    lateinit var adapter: OcRepaidAdapter

    /**
     * One-based page counter. It is moved before each request and stepped back if a later-page
     * request fails.
     */
    var pageNum = 1
    /**
     * Stays -1 until a response with a list arrives. Because the list size is never -1, the scroll
     * check keeps allowing further loads until then.
     */
    var totalCount: Long = -1
    var billTypeDialog: SelectBillTypeDialog? = null
    private var billData: OcCurBillData? = null
    private val disposables = CompositeDisposable()
    /**
     * Sent unchanged as the status parameter until onBillTypeSelected replaces it with a bill
     * type's value.
     */
    var statusFilter: String = "2,4"

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_repaid_list_layout
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        loadList(true)
    }

    /**
     * A first-page load resets pageNum to 1; otherwise it increments, e.g. from 2 to 3, before the
     * request is built.
     */
    fun loadList(isFirstPage: Boolean) {
        if (isFirstPage) {
            pageNum = 1
        } else {
            pageNum++
        }

        // With no parsed bill, a null id is sent.
        val request = OcRepaidRecordListReq(billData?.id, statusFilter, pageNum, 100)
        CreditRepository.getInstance().creditApi.getRepaidRecordList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<OcRepaidListResp> {
                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription lets onDestroy cancel a request still in
                        // flight.
                        disposables.add(d)
                    }

                    override fun onNext(result: OcRepaidListResp) {
                        val realData = result.data?.list
                        // A first-page response clears the old items even when its list is null,
                        // which leaves the screen empty.
                        if (isFirstPage) {
                            dataList.clear()
                        }
                        if (realData != null) {
                            // A missing total becomes 0.
                            totalCount = result.data?.total ?: 0
                            dataList.addAll(realData.filterNotNull())
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        // The rollback makes the next load-more retry the same page, e.g. a failed
                        // page 3 sets pageNum back to 2, so the next scroll asks for 3 again. A
                        // failed first page keeps pageNum at 1 and the old items.
                        if (!isFirstPage) {
                            pageNum--
                        }
                    }

                    override fun onComplete() {

                    }
                }
            )
    }

    /**
     * A chosen bill type becomes the status filter, and the list restarts from the first page.
     */
    fun onBillTypeSelected(billType: BillType?) {
        val type = billType?.type ?: return
        statusFilter = type
        loadList(true)
    }

    override fun initData() {
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this@OcRepaidListActivity, R.color.ppColorBackgroundLight))
        // 获取请求参数
        intent.getStringExtra("oc_repaid_bill_data")?.let {
            // Only parsed when the extra is present. Otherwise billData stays null, and the cycle
            // text formats timestamp 0.
            billData = ScreenHelpers.parseJson(OcCurBillData::class.java, it)
        }

        // toolbar
        titleBar.apply {
            val icon = IconResources.pay_Filter
            val colorMain = R.color.ppColorPrimary.colorInt(this@OcRepaidListActivity)
            rightImageView2?.setImageDrawable(
                createIconDrawable(
                    context,
                    icon,
                    colorMain,
                    null,
                    24f
                )
            )
        }


        // The start is formatted as the day only ("dd"), and the end as day and month ("dd.MMM").
        // Both fill the cs_oc_bill_cycle string.
        cycleTextView.text =
            getString(
                R.string.cs_oc_bill_cycle,
                CommonUtils.formatDateWithPattern(
                    billData?.beginTimeStamp ?: 0,
                    "dd"
                ),
                CommonUtils.formatDateWithPattern(
                    billData?.endTimeStamp ?: 0,
                    "dd.MMM"
                ),
            )
        dataList = ArrayList()
        adapter = OcRepaidAdapter(this@OcRepaidListActivity, dataList)
        recyclerView.layoutManager =
            LinearLayoutManager(
                this@OcRepaidListActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        recyclerView.adapter = adapter

        titleBar.rightImageView2?.let {
            // Clicks on the filter icon are debounced and handed to ClickDispatcher with this
            // activity.
            setDebouncedClickListener(
                ClickDispatcher(this@OcRepaidListActivity, 3),
                it
            )
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager?
                val recyclerViewAdapter = recyclerView.adapter!!
                val totalItemCount = recyclerViewAdapter.itemCount
                val lastVisibleItemPosition =
                    layoutManager!!.findLastVisibleItemPosition()
                val visibleItemCount = recyclerView.childCount
                // Loads more only after scrolling stops with the last item visible. For example,
                // with total 250 and 100 items shown, idling on position 99 gives 100 ≠ 250, so
                // page 2 is requested. At 250 items the sizes match and loading stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
                    if (dataList.size.toLong() != totalCount) {
                        loadList(false)
                    }
                }
            }
        })

        adapter.setOnItemClickListener { _, _, _ ->
        }
    }

    override fun onDestroy() {
        // Clearing disposes pending requests, so their callbacks do not update the list or adapter
        // after the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    companion object
}
