/*
 * Displays the detail of a fund order for orderNo. initView subscribes to detailResult. Unlike the
 * other detail fragments, the query runs in onResume, so it is sent again each time the fragment
 * resumes, and every response reaches the same observer. setupViewModel attaches
 * FundDetailShareClickListener instances, told apart by 0 and 1, to the receipt view and the
 * content layout, and attaches a service listener to the customer-service view. The @JvmField
 * properties are plain public fields with no accessors.
 */
package com.galviza.jalrevo.cash_in.ui.fragment

import app.callback.ActivityResultHandler
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.view.setClickListeners
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.cash_in.ui.viewmodel.FundDetailViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel
import app.network.requests.QueryCashInDetailNew
import withdraw.FundDetailServiceListener
import withdraw.FundDetailShareClickListener

class FundDetailFragment :
    BaseMvvmFragment<FundDetailViewModel>() {

    @JvmField
    var billDetail: BillDetail? = null
    @JvmField
    var secondItemModel: OrderResultItemModel? = null
    @JvmField
    var firstItemModel: OrderResultItemModel? = null
    /**
     * Empty until newInstance sets it, and a null argument also becomes empty. It must be set
     * before onResume, which sends it with the query.
     */
    var orderNo = ""

    override fun getLayoutId4(): Int {
        return LayoutRes.ci_fragment_fund_detail
    }

    override fun initView(): Int {

        mViewModel?.detailResult?.observe(this, Observer(ActivityResultHandler(10, this, this)))
        return 0
    }

    /**
     * Nothing is requested here; onResume sends the query.
     */
    override fun initData() {
    }

    private val orderResultViewReceiptModel by lazy {
        findViewById<OrderResultViewReceiptModel>(ViewIdRes.order_result_receipt_view)
    }

    private val contentLayout by lazy {
        findViewById<FrameLayout>(ViewIdRes.content_layout)
    }

    private val customerServiceModel by lazy {
        findViewById<OrderResultCustomerServiceModel>(ViewIdRes.service_model)
    }

    /**
     * Looks up the same view id as orderResultLayout below, so both names reach the view with that
     * id.
     */
    val itemsLayout by lazy {
        findViewById<LinearLayout>(ViewIdRes.layout_order_item)
    }

    //明细
    val detailLayout by lazy {
        findViewById<LinearLayout>(ViewIdRes.layout_detail)
    }

    //额外的布局
    private val extraLayout by lazy {
        findViewById<LinearLayout>(ViewIdRes.extra_layout)
    }

    private val orderResultLayout by lazy {
        findViewById<LinearLayout>(ViewIdRes.layout_order_item)
    }

    //订单 明细 Header Model
    val orderResultHeaderModel by lazy {
        findViewById<OrderResultHeaderModel>(ViewIdRes.order_result_header_model)
    }

    /**
     * Created with the fragment and registered on contentLayout in setupViewModel. The receipt
     * view gets a separate instance with argument 0.
     */
    private val clickListener = FundDetailShareClickListener(this, 1)

    override fun setupViewModel(): Int {
        super.setupViewModel()
        setClickListeners(clickListener, contentLayout)

        customerServiceModel?.let {
            it.setOnCustomerServiceModelListener(FundDetailServiceListener(this))
        }
        orderResultViewReceiptModel?.setOnClickListener(
            FundDetailShareClickListener(
                this, 0
            )
        )
        return 0
    }

    /**
     * Sending the query on every resume refreshes the detail when the user comes back from another
     * screen. Each response reaches the observer registered in initView.
     */
    override fun onResume() {
        super.onResume()
        mViewModel?.let {
            AppToolkit.runRequest(it, QueryCashInDetailNew(orderNo, null), it.detailResult, 0L, false, false, 28)
        }
    }

    companion object {
        fun newInstance(orderNo: String?) = FundDetailFragment().apply { this.orderNo = orderNo.orEmpty() }
    }
}
