/*
 * Shows one scheduled transfer and its sub-orders in a RecyclerView, with a header and a "No
 * Transaction History" empty view. After ARouter injects orderId, processLogic sends a task-detail
 * request into the view model's bankData and a paged sub-order request into recipientData.
 * initData attaches a ScheduleTransferObserver to bankData, recipientData and resultData, each
 * with its own index, 0, 1 or 2. Summary rows are added to the header through addSummaryItem, and
 * item clicks and load-more go to ScheduleTransferOrderDetailListener.
 */
package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferSubOrderAdapter
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferOrderResp
import com.galviza.jalrevo.send_money.databinding.SmActivityScheduleTransferOrderDetailBinding
import com.galviza.jalrevo.send_money.databinding.SmLayoutScheduleTransferOrderDetailHeaderBinding
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel
import com.blankj.utilcode.util.SpanUtils
import app.dispatch3.ScheduleTransferClickListener
import app.dispatch3.ScheduleTransferObserver
import app.dispatch3.ScheduleTransferOrderDetailListener
import app.core.loader.LoadMoreStatusView
import app.sendmoney.recipient.QueryScheduleTaskDetail
import app.sendmoney.recipient.QueryScheduleTransferSubOrderList
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.view.gone

@Route(
    path = "/sm/schedule_transfer_order_detail",
    name = "定时转账详情页"
)
class ScheduleTransferOrderDetailActivity :
    BaseMvvmVBActivity<ScheduleTransferViewModel, SmActivityScheduleTransferOrderDetailBinding>() {
    /**
     * Lazy, so the header is inflated on first use; setupView touches it first when it attaches
     * the header view to the adapter.
     */
    val headerBinding by lazy {
        SmLayoutScheduleTransferOrderDetailHeaderBinding.inflate(
            layoutInflater
        )
    }

    val mAdapter by lazy {
        ScheduleTransferSubOrderAdapter()
    }
    val items = ArrayList<Any>()
    var hasLoaded = false
    /**
     * Sub-order page number for the list request; the first request asks for page 1.
     */
    var pageIndex = 1
    /**
     * Filled from the "orderId" route extra by the ARouter inject call in setupView; processLogic
     * needs it there before it can request anything.
     */
    @Autowired(name = "orderId")
    @JvmField
    var orderId: String? = null
    @JvmField
    var orderResp: ScheduleTransferOrderResp? = null

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorIds.transparent, this), !isDarkMode())
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun inflateBinding(): SmActivityScheduleTransferOrderDetailBinding {
        return SmActivityScheduleTransferOrderDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The third constructor argument tells the shared observer which stream it is handling: 0
        // for bankData, 1 for recipientData, 2 for resultData.
        viewModel.bankData?.observe(this, Observer(ScheduleTransferObserver(this, this, 0)))
        viewModel.recipientData?.observe(this, Observer(ScheduleTransferObserver(this, this, 1)))
        viewModel.resultData?.observe(this, Observer(ScheduleTransferObserver(this, this, 2)))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A null or empty orderId skips both requests, so the screen keeps its header and empty
        // view.
        orderId?.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            val detailModel = viewModel
            detailModel.runRequest(QueryScheduleTaskDetail(it, null), detailModel.bankData)
            val subOrderModel = viewModel
            subOrderModel.runRequest(QueryScheduleTransferSubOrderList(pageIndex, it, null), subOrderModel.recipientData)
        }
    }

    /**
     * Builds one summary row with the value in sans-serif-medium, appends it to the header's
     * summary container and returns it so the caller can adjust it; a null value shows as empty
     * text.
     */
    fun addSummaryItem(type: Int, title: String?, value: String?): OrderResultItemModel {
        val itemView = OrderResultItemModel(
            this,
            type,
            title,
            SpanUtils().append(value ?: "").setFontFamily("sans-serif-medium").create(),
            12f,
            40.dp
        )
        headerBinding?.llSummaryContainer?.addView(itemView)
        return itemView
    }

    override fun setupView() {
        super.setupView()
        // Injects the @Autowired fields, including orderId, which processLogic reads.
        ARouter.getInstance().inject(this)
        // One listener class takes both item clicks and load-more events.
        mAdapter.setOnItemClickListener(ScheduleTransferOrderDetailListener(this))
        mAdapter.loadMoreModule.setOnLoadMoreListener(ScheduleTransferOrderDetailListener(this))
        mAdapter.loadMoreModule.loadMoreView = LoadMoreStatusView(this)
        // With false, load-more does not fire when the first page does not fill the list.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding?.rvOrders?.adapter = mAdapter
        binding?.rvOrders?.layoutManager = LinearLayoutManager(this)
        headerBinding?.headerView?.let {
            mAdapter.setHeaderView(it)
            // Keeps the header visible while the empty view is shown.
            mAdapter.headerWithEmptyEnable = true
        }
        val layoutView =
            layoutInflater.inflate(LayoutIds.sm_layout_to_jalrevo_empty_view_3, null)
        layoutView.findViewById<ImageView>(ViewIds.iv_empty_icon)
            .setImageResource(DrawableIds.cv_empty_no_transaction_history)
        layoutView.findViewById<LinearLayout>(ViewIds.ll_empty_content)
            ?.setBackgroundResource(DrawableIds.cv_rect_corner_bl_br_12_bg_white)
        // The title is hidden, so only the icon and the tip text appear.
        layoutView.findViewById<TextView>(ViewIds.tv_empty_title)?.gone()
        layoutView.findViewById<TextView>(ViewIds.tv_empty_tip)
            .setText("No Transaction History")
        mAdapter.setEmptyView(layoutView)
        // Index 0 picks the action ScheduleTransferClickListener runs for the turn-off button.
        binding?.tvTurnOff?.setOnClickListener(ScheduleTransferClickListener(this, 0))
    }
}
