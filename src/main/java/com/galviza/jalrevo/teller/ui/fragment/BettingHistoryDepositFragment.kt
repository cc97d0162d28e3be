/*
 * Shows a paged list of betting deposit history records in a SwipeRecyclerView, fetching pages of
 * businessType "8" through QuickTellerHistoryPresenter and merging them into one list that the
 * adapter shares. setupView needs initView to have run first, because it dereferences the adapter
 * that initView creates. Refresh resets currentPage to 1, load-more advances it until totalPages
 * is reached, and loadSuccess then overwrites both from the response. Tapping a record asks the
 * presenter for a recommended payment item. A matching item, or one picked in
 * RecommendPaymentItemDialog, is set as the host activity's OK result and the activity finishes.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper
import app.resources.DrawableRes2
import com.galviza.jalrevo.custom_view.Layout2 as StyleRes2
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.bean.HistoryOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.QueryRecommendReq
import com.galviza.jalrevo.teller.bean.QueryRecommendRsp
import com.galviza.jalrevo.teller.ui.adapter.BettingRecordListAdapter
import com.galviza.jalrevo.teller.ui.dialog.RecommendPaymentItemDialog
import com.galviza.jalrevo.teller.ui.mvp.contract.QuickTellerHistoryContract
import com.galviza.jalrevo.util.ToastUtils
import ads.DrawableUtils
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2
import listener.RecordClickListener
import mvp.QuickTellerHistoryPresenter
import toast.ToastHelper
import java.util.ArrayList

/**
 * History-page "Deposit" tab for Betting.
 */
class BettingHistoryDepositFragment : BaseMVPFragment<IBasePresenter<*>>(), View.OnClickListener, QuickTellerHistoryContract.View,
    CompleteCallback<PaymentItemBean> {
    /**
     * Filled lazily by findCachedViewById and cleared in onDestroyView, so views from a destroyed
     * layout are not handed out after the view is recreated.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var adapter: BettingRecordListAdapter? = null
    /**
     * The same list instance is handed to the adapter in setupView and again in loadSuccess. A
     * page-1 response clears it and later pages append to it.
     */
    private var historyList: MutableList<HistoryOrderRsp.DataBean.ListBean>? = null
    /**
     * Page count from the last successful response. It starts at 0, so a load-more before any
     * response stops at once, because currentPage 1 >= 0.
     */
    var totalPages = 0
    /**
     * Copied from the tapped record in onClick and later put into the result intent by
     * sendResultBack.
     */
    var customerId: String? = null
    var businessAmount: Long = 0
    val businessType = "8"
    /**
     * 1-based page number. Refresh, load-more and the curPage of each successful response all
     * write it.
     */
    private var currentPage = 1
    private val pageSize = 10
    override fun getLayoutId(): Int {
        return LayoutRes.qt_fragment_betting_deposit_history
    }

    /**
     * Creates the backing list and registers this fragment as the adapter's clickListener, which
     * routes row taps to onClick.
     */
    override fun setupView(): Int {
        historyList = ArrayList()
        adapter!!.setData(historyList)
        adapter!!.clickListener = this
        return 0
    }

    /**
     * Stores the coupon number on the record at position. It also updates that row's claim-coupon
     * view when the row is on screen: a non-empty number shows it and an empty one hides it.
     */
    override fun handleClaimCompensationConfigSucceed(position: Int, pending1mCouponNo: String) {
        val adapter = adapter
        if (adapter == null || adapter.dataList == null || adapter.dataList.isEmpty() == true) {
            return
        }
        val bean = adapter.getItem(position) as HistoryOrderRsp.DataBean.ListBean?
        if (bean != null) {
            bean.pending1mCouponNo = pending1mCouponNo
            adapter.dataList.set(position, bean)
            // Returns null when the row is not currently laid out. In that case only the data
            // entry is changed.
            val viewHolder = adapter.recyclerView.findViewHolderForLayoutPosition(position)
            if (viewHolder is BettingRecordListAdapter.ItemHolder) {
                viewHolder.claimCouponView.visibility =
                    if (!TextUtils.isEmpty(pending1mCouponNo)) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Writes the new order status into the record at position and redraws the on-screen row's
     * state view, using the record's leftTime alongside the status.
     */
    override fun handleOrderDetailSucceed(position: Int, status: Int) {
        val adapter = adapter
        if (adapter == null || adapter.dataList == null || adapter.dataList.isEmpty() == true) {
            return
        }
        val item = adapter.getItem(position) as HistoryOrderRsp.DataBean.ListBean?
        if (item != null) {
            item.orderStatus = status
            adapter.dataList.set(position, item)
            val holder = adapter.recyclerView.findViewHolderForLayoutPosition(position)
            if (holder is BettingRecordListAdapter.ItemHolder) {
                adapter.updateStatus(item.orderStatus, item.leftTime, holder.stateView)
            }
        }
    }

    override fun handleRecommendPaymentItemRsp(
        req: QueryRecommendReq,
        rsp: QueryRecommendRsp
    ) {
        if (rsp.isSuccess()) {
            // A successful reply with no data shows a service-unavailable toast for 2000 ms, and
            // nothing is returned to the activity.
            if (rsp.data == null) {
                // 不可用
                val context = requireContext()
                val message = getString(StringRes2.qt_msg_service_unavailable)
                val dialog = ToastDialog(context, StyleRes2.cv_toast_dialog)
                ToastHelper.showToast(dialog, message, null, dialog, 0, 2000L)
                return
            }
            // check if paymentItem is the same
            if (rsp.data.paymentItemId == req.paymentItemId) {
                sendResultBack(rsp.data, customerId)
            } else {
                val dialog = RecommendPaymentItemDialog(requireContext())
                dialog.show()
                dialog.completeCallback = this
                dialog.setPaymentItem(rsp.data)
            }
        } else {
            // A failed reply shows the server's message in the same kind of toast dialog.
            val context = requireContext()
            val message = rsp.getRespMsg()
            val dialog = ToastDialog(context, StyleRes2.cv_toast_dialog)
            ToastHelper.showToast(dialog, message, null, dialog, 0, 2000L)
        }
    }

    /**
     * Requests page currentPage, which is 1 unless a refresh or load-more has changed it.
     */
    override fun loadData() {
        super.loadData()
        (presenter as QuickTellerHistoryPresenter).queryQuickTellerHistory(
            HistoryOrderReq(
                businessType,
                currentPage,
                pageSize
            )
        )
    }

    override fun initView(): Int {
        ARouter.getInstance().inject(this)
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = BettingRecordListAdapter(
            requireContext(),
            (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).recyclerView
        )
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).setAdapter(adapter)
        // Row-view clicks go to RecordClickListener, separately from the record click routed to
        // onClick.
        adapter?.itemViewOnClickListener = itemClickListener
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).setRefreshEnable(true)
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).setOnLoadListener(object :
            SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {
                // A refresh always restarts from page 1. The page-1 response then clears the list
                // in loadSuccess before appending.
                currentPage = 1
                (presenter as QuickTellerHistoryPresenter).queryQuickTellerHistory(
                    HistoryOrderReq(
                        businessType,
                        currentPage,
                        pageSize
                    )
                )
            }

            override fun onLoadMore() {
                // For example, with totalPages 3 and currentPage 3 the footer shows the no-more
                // text and no request is sent. With currentPage 2, page 3 is requested.
                if (currentPage >= totalPages) {
                    (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).stopLoadingMore()
                    (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).onNoMore(getString(StringRes2.qt_no_more))
                    return
                }
                // currentPage is advanced before the response arrives. loadSuccess then sets it
                // again from curPage.
                val nextPage = currentPage + 1
                currentPage = nextPage
                (presenter as QuickTellerHistoryPresenter).queryQuickTellerHistory(
                    HistoryOrderReq(
                        businessType,
                        currentPage,
                        pageSize
                    )
                )
            }
        })
        DrawableUtils.bind(findCachedViewById(IdRes.adBettingHistoryDeposit) as SingleAdView, true)
        return 0
    }

    override fun loadFail(errorBarContent: String?) {
        // Shows the error, stops the load-more footer with a "Load fail" text and ends the refresh
        // indicator.
        ToastUtils.showLong(errorBarContent)
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).stopLoadingMore()
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).onNoMore("Load fail")
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).setRefreshing(false)
    }

    override fun loadSuccess(historyOrderRsp: HistoryOrderRsp?) {
        // The empty-state view is built only once, on the first successful load, and then kept on
        // the list.
        if ((findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).getEmptyView() == null) {
            val emptyView = ModelEmptyView(requireContext())
            emptyView.iconIv.setImageResource(DrawableRes2.cv_empty_no_transaction_history)
            emptyView.messageTv.setText(StringRes2.qt_no_history)
            (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).setEmptyView(emptyView)
        }
        // A missing data or list leaves the list, page count and current page untouched. Only the
        // load-more footer and the refresh indicator are stopped.
        if (historyOrderRsp?.data == null || historyOrderRsp.data?.list == null) {
            (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).stopLoadingMore()
            (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).setRefreshing(false)
            return
        }
        // Worked example: a response with curPage 1 and totalPage 2 clears and refills the list
        // and leaves the footer open. A load-more then requests page 2, whose response appends its
        // items and triggers onNoMore.
        totalPages = historyOrderRsp.data!!.totalPage
        currentPage = historyOrderRsp.data!!.curPage
        if (currentPage == 1) {
            historyList!!.clear()
        }
        historyList!!.addAll(historyOrderRsp.data!!.list!!)
        adapter!!.dataList = historyList
        adapter!!.notifyDataSetChanged()
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).stopLoadingMore()
        // The no-more footer is shown when the last page has been reached, so the next load-more
        // is stopped in onLoadMore without sending a request.
        if (currentPage >= totalPages) {
            (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).onNoMore(getString(StringRes2.qt_no_more))
        }
        (findCachedViewById(IdRes.bh_srv) as SwipeRecyclerView).setRefreshing(false)
    }

    override fun createPresenter(): IBasePresenter<*> {
        return QuickTellerHistoryPresenter()
    }

    private val itemClickListener =
        RecordClickListener

    override fun showLoadingView(show: Boolean) {
        showLoadingDialog(show, true)
    }

    @AutoDataInstrumented
    override fun onClick(v: View?) {
        AutoTrackHelper.trackViewOnClick(v)
        if (v == null) return
        val record = v.tag as HistoryOrderRsp.DataBean.ListBean
        customerId = record.customerId
        businessAmount = record.businessAmount
        val req = QueryRecommendReq()
        req.businessType = record.businessType.toString()
        req.institutionName = record.billerName
        req.itemName = record.paymentItemName
        req.paymentItemId = record.paymentItemId
        req.billerId = record.billerId
        req.categoryId = record.categoryId
        req.icon = record.icon
        req.businessAmount = record.businessAmount
        (presenter as QuickTellerHistoryPresenter).queryRecommendPaymentItem(req)
    }

    /**
     * Called when an item is confirmed in RecommendPaymentItemDialog. Only the first item passed
     * is used, and an empty call would throw.
     */
    override fun onComplete(vararg objects: PaymentItemBean) {
        sendResultBack(objects[0], customerId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Returns the biller id, payment item id, customerId and stored businessAmount under fixed
     * extra keys. The activity is finished even when building the result throws, and nothing
     * happens when the fragment has no activity.
     */
    private fun sendResultBack(data: PaymentItemBean, customerId: String?) {
        try {
            val intent = Intent()
            intent.putExtra("extra_data_1", data.billerId)
            intent.putExtra("extra_data_2", data.paymentItemId)
            intent.putExtra("customerId", customerId)
            intent.putExtra("amount", businessAmount)
            activity?.setResult(Activity.RESULT_OK, intent)
        } catch (e: Exception) {
            Log.e(TAG, "sendPaymentItemBack: ", e)
        }
        activity?.finish()
    }

    // Finds a view in the fragment's layout by id and caches it for later lookups.
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // When the fragment has no view or the id is not found, null is returned and nothing
            // is cached, so a later call looks the view up again.
            cached = getView()?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    companion object {
        const val DEFAULT_RESULT = 0
    }
}
