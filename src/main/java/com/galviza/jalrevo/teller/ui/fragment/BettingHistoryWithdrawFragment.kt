/*
 * Shows a paged history of betting withdrawal orders and lets the user pick one of them to reuse,
 * then hands the chosen biller and payment item back to the hosting activity. initView builds the
 * list and connects pull-to-refresh and load-more to QuickTellerHistoryPresenter. loadSuccess and
 * loadFail merge each returned page into orderList and settle the list's loading state. A row tap
 * sends a recommendation query, and its answer either returns the item at once or goes through
 * RecommendPaymentItemDialog and onComplete, ending in sendPaymentItemBack. setupView dereferences
 * recordListAdapter with !!, so it depends on initView having created the adapter first.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.bean.HistoryOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.QueryRecommendReq
import com.galviza.jalrevo.teller.bean.QueryRecommendRsp
import com.galviza.jalrevo.teller.ui.adapter.BettingWithdrawRecordListAdapter
import com.galviza.jalrevo.teller.ui.dialog.RecommendPaymentItemDialog
import com.galviza.jalrevo.teller.ui.mvp.contract.QuickTellerHistoryContract
import com.galviza.jalrevo.util.ToastUtils

import mvp.QuickTellerHistoryPresenter
import androidx.recyclerview.widget.RecyclerView

import toast.ToastHelper as ToastDialogHelper

class BettingHistoryWithdrawFragment : BaseMVPFragment<IBasePresenter<*>>(),
    View.OnClickListener,
    QuickTellerHistoryContract.View,
    CompleteCallback<PaymentItemBean> {

    var recordListAdapter: BettingWithdrawRecordListAdapter? = null
    /**
     * The single backing list handed to the adapter: page 1 replaces its contents, and later pages
     * are appended to it.
     */
    var orderList: MutableList<HistoryOrderRsp.DataBean.ListBean?>? = null
    /**
     * Page count from the last successful response. It starts at 0, so before any data arrives a
     * load-more request compares 1 >= 0 and stops with the no-more footer.
     */
    var totalPage: Int = 0
    /**
     * Captured from the tapped row in onClick and read later by sendPaymentItemBack, which runs
     * only after the asynchronous recommendation reply.
     */
    var customerId:String?=null
    var businessAmount:Long = 0L

    val itemClickListener: BaseRecyclerViewAdapter.ItemViewOnClickListener<HistoryOrderRsp.DataBean.ListBean> =
        object : BaseRecyclerViewAdapter.ItemViewOnClickListener<HistoryOrderRsp.DataBean.ListBean> {
            override fun OnItemViewOnClick(
                itemView: View?,
                model: HistoryOrderRsp.DataBean.ListBean?,
                holder: RecyclerView.ViewHolder?
            ) {
                // No action on item click
            }
        }

    /**
     * Fixed business type sent with every history query from this screen.
     */
    private val businessType: String = "24"
    /**
     * Page last requested. loadSuccess overwrites it with the server's curPage.
     */
    var pageNum = 1
    private val pageSize = 10
    /**
     * Installs an empty orderList as the adapter's data and makes this fragment the row click
     * listener, so row taps reach onClick.
     */
    override fun setupView(): Int {
        orderList = ArrayList<HistoryOrderRsp.DataBean.ListBean?>()
        recordListAdapter!!.setData(orderList)
        recordListAdapter!!.clickListener = this
        return 0
    }

    /**
     * If the server confirms the same paymentItemId the row already had, that item is returned
     * immediately. A different id means a recommendation the user must approve in a dialog. A
     * success with no data, or a failed response, only shows a toast for 2000 ms.
     */
    override fun handleRecommendPaymentItemRsp(
        req: QueryRecommendReq,
        rsp: QueryRecommendRsp
    ) {
        if (rsp.isSuccess){
            val data = rsp.data
            if (data!=null){
                val paymentItemId = data.paymentItemId
                if (paymentItemId == req.paymentItemId) {
                    sendPaymentItemBack(data, customerId)
                } else {
                    val dialog = RecommendPaymentItemDialog(requireContext())
                    dialog.show()
                    // The dialog reports the user's choice through onComplete on this fragment.
                    dialog.completeCallback = this
                    dialog.setPaymentItem(data)
                }
            }else{
                val context = requireContext()
                val message = getString(R.string.qt_msg_service_unavailable)
                val dialog = ToastDialog(context, CustomViewR.style.cv_toast_dialog)
                ToastDialogHelper.showToast(
                    dialog,
                    message,
                    null,
                    dialog,
                    0,
                    2000L
                )
            }
        }else{
            val context = requireContext()
            val message = rsp.respMsg
            val dialog = ToastDialog(context, CustomViewR.style.cv_toast_dialog)
            ToastDialogHelper.showToast(
                dialog,
                message,
                null,
                dialog,
                0,
                2000L
            )
        }

    }

    /**
     * Requests the page held in pageNum, which is 1 on a fresh fragment.
     */
    override fun loadData() {
        super.loadData()
        (presenter as QuickTellerHistoryPresenter).queryQuickTellerHistory(
            HistoryOrderReq(
                businessType,
                pageNum,
                pageSize
            )
        )
    }
    override fun getLayoutId(): Int = R.layout.qt_fragment_betting_history

    /**
     * The ARouter injection runs before the list is set up. The layout manager and adapter must be
     * attached before the load listener can trigger any request.
     */
    override fun initView(): Int {
        ARouter.getInstance().inject(this)
        requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recordListAdapter = BettingWithdrawRecordListAdapter(requireContext())
        requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).setAdapter(recordListAdapter)
        recordListAdapter!!.itemClickListener = itemClickListener
        requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).setRefreshEnable(true)
        requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).setOnLoadListener(object :
            SwipeRecyclerView.OnLoadListener {
            override fun onLoadMore() {
                // Example: with totalPage 3 and pageNum 3, paging stops and the no-more footer is
                // shown. With pageNum 2, the value is pre-incremented to 3 before the request is
                // built.
                if (pageNum >= totalPage) {
                    requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).stopLoadingMore()
                    requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv)
                        .onNoMore(getString(R.string.qt_no_more))
                } else {
                    (presenter as QuickTellerHistoryPresenter).queryQuickTellerHistory(
                        HistoryOrderReq(
                            businessType,
                            ++pageNum,
                            pageSize
                        )
                    )
                }
            }

            override fun onRefresh() {
                // Resetting to page 1 makes loadSuccess clear the old rows instead of appending to
                // them.
                pageNum = 1
                (presenter as QuickTellerHistoryPresenter).queryQuickTellerHistory(
                    HistoryOrderReq(
                        businessType,
                        pageNum,
                        pageSize
                    )
                )
            }

        })
        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return QuickTellerHistoryPresenter()
    }


    override fun showLoadingView(isShow: Boolean) {
        showLoadingDialog(isShow, true)
    }

    /**
     * Handles both the first load and later pages. Each branch stops the load-more and refresh
     * indicators, so the list never stays stuck in a loading state.
     */
    override fun loadSuccess(rsp: HistoryOrderRsp?) {
        // The empty placeholder is created only once, on the first response.
        if (requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).emptyView == null) {
            val emptyView = ModelEmptyView(requireContext())
            emptyView.iconIv.setImageResource(CustomViewR.drawable.cv_empty_no_transaction_history)
            emptyView.messageTv.setText(R.string.qt_no_history)
            requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).emptyView = emptyView
        }
        rsp?.data?.list?.let {
            totalPage = rsp.data.totalPage
            // The server's page number overrides the local counter, so a refresh reply with
            // curPage 1 wipes the list before the new rows are added.
            pageNum = rsp.data.curPage
            if (pageNum == 1) {
                orderList!!.clear()
            }
            orderList!!.addAll(it)
            recordListAdapter!!.setData(orderList)
            recordListAdapter!!.notifyDataSetChanged()
            requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).stopLoadingMore()
            // Example: curPage 2 with totalPage 2 shows the no-more footer right away, without
            // waiting for another scroll.
            if (pageNum >= totalPage) {
                requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).onNoMore(getString(R.string.qt_no_more))
            }
            requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).setRefreshing(false)
        } ?: run {
            // A response without a list empties the screen only when it answers page 1. For later
            // pages the rows already shown are kept.
            if (pageNum == 1) {
                orderList!!.clear()
                recordListAdapter!!.notifyDataSetChanged()
            }
            requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).stopLoadingMore()
            requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).setRefreshing(false)
        }
    }

    /**
     * Shows the failure message, stops both indicators and puts a fixed "Load fail" text in the
     * footer. pageNum is left as it was.
     */
    override fun loadFail(msg: String?) {
        ToastUtils.showLong(msg)
        requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).stopLoadingMore()
        requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).onNoMore("Load fail")
        requireView().findViewById<SwipeRecyclerView>(R.id.bh_srv).setRefreshing(false)
    }

    override fun handleOrderDetailSucceed(
        ticketId: Int,
        status: Int
    ) {
    }

    @AutoDataInstrumented override fun onClick(v: View?) {
        AutoTrackHelper.trackViewOnClick(v)
        v ?: return
        // Row clicks reach this method because setupView sets this fragment as the adapter's
        // click listener, and the row's tag is expected to hold its ListBean.
        val tag = v.tag as HistoryOrderRsp.DataBean.ListBean
        // Stored on the fragment because the recommendation result arrives later in a separate
        // callback.
        customerId = tag.customerId
        businessAmount = tag.businessAmount
        // The request copies the tapped order's biller, item, category, icon and amount, so the
        // server can check or replace that payment item.
        val req = QueryRecommendReq()
        req.businessType = tag.businessType.toString()
        req.institutionName = tag.billerName
        req.itemName = tag.paymentItemName
        req.paymentItemId = tag.paymentItemId
        req.billerId = tag.billerId
        req.categoryId = tag.categoryId
        req.icon = tag.icon
        req.businessAmount = tag.businessAmount
        (presenter as QuickTellerHistoryPresenter).queryRecommendPaymentItem(req)
    }

    override fun handleClaimCompensationConfigSucceed(
        slaHours: Int,
        pending1mCouponNo: String
    ) {

    }

    /**
     * Only the first selected item is used. An empty array throws ArrayIndexOutOfBoundsException
     * here.
     */
    override fun onComplete(paymentItem: Array<out PaymentItemBean>) {
        sendPaymentItemBack(paymentItem[0], customerId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns billerId, paymentItemId, customerId and the amount saved from the tapped row as
     * RESULT_OK extras to the hosting activity.
     */
    private fun sendPaymentItemBack(paymentItem: PaymentItemBean, customerId:String?) {
        try {
            val intent = Intent()
            intent.putExtra("extra_data_1", paymentItem.billerId)
            intent.putExtra("extra_data_2", paymentItem.paymentItemId)
            intent.putExtra("customerId", customerId)
            intent.putExtra("amount", businessAmount)
            activity?.setResult(Activity.RESULT_OK, intent)
        } catch (ex: Exception) {
            Log.e(TAG, "sendPaymentItemBack: ", ex)
        }
        // Runs outside the try block, so the activity finishes even if building the result intent
        // fails.
        activity?.finish()
    }
}
