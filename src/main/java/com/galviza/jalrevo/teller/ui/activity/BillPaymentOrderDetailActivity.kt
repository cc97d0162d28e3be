/*
 * Shows one bill-payment order, fetched by order number and transaction type. It is opened through
 * the ARouter route or launch/start, which pass orderNo and extra_type as extras. setupView copies
 * them into fields, initData falls back to the orderNo query parameter and observes
 * viewModel.orderDetail, and processLogic starts the fetch. loadOrderDetail hands the fetcher and
 * the orderDetail LiveData to runRequest, and BillPaymentOrderDetailHandler renders each value the
 * observer receives.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.databinding.QtActivityBillPaymentOrderDetailBinding
import com.galviza.jalrevo.teller.viewmodel.BillPaymentOrderDetailViewModel
import app.resources9.DrawableIds
import teller.flow.OrderDetailFetcher
import app.resources2.LayoutRes
import app.teller.BillPaymentCustomerServiceListener
import app.teller.BillPaymentOrderDetailHandler
import app.theme.ColorRes2

@Route(path = "/quick_teller/bill_detail", name = "\u573a\u666f/Order Detail")
class BillPaymentOrderDetailActivity :
    BaseMvvmVBActivity<BillPaymentOrderDetailViewModel, QtActivityBillPaymentOrderDetailBinding>() {

    companion object {
        /**
         * Null arguments are still put as extras with null values; the syringe then leaves the
         * fields null.
         */
        fun launch(context: Context, orderNo: String?, extraType: String?) {
            context.startActivity(
                Intent(context, BillPaymentOrderDetailActivity::class.java)
                    .putExtra("orderNo", orderNo)
                    .putExtra("extra_type", extraType)
            )
        }

        /**
         * Forwards to launch with the same arguments.
         */
        fun start(context: Context, orderNo: String?, extraType: String?) = launch(context, orderNo, extraType)
    }

    @JvmField
    var orderNo: String? = null

    @JvmField
    var extraType: String? = null

    @JvmField
    var orderDetail: BillPaymentOrderDetailRsp? = null

    @JvmField
    val emptyText = ""

    override fun inflateBinding(): QtActivityBillPaymentOrderDetailBinding {
        val rootView =
            layoutInflater.inflate(LayoutRes.qt_activity_bill_payment_order_detail, null, false)
        return QtActivityBillPaymentOrderDetailBinding.bind(rootView)
    }

    override fun setupView() {
        super.setupView()

        // Copies orderNo and extraType from the extras; an intent without them leaves both null.
        ARouter.getInstance().inject(this)

        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark), true)

        binding?.modelOrderResultCustomerService?.apply {
            setOnCustomerServiceModelListener(BillPaymentCustomerServiceListener(this@BillPaymentOrderDetailActivity))
        }
    }

    override fun initData() {
        // This may still leave orderNo null or empty. Both values are then passed to the fetcher,
        // null as an empty string.
        if (TextUtils.isEmpty(orderNo)) {
            // Only a null or empty orderNo is replaced, with getQueryParameter's value for the
            // orderNo key.
            orderNo = getQueryParameter("orderNo")
        }

        binding?.modelOrderResultHeader?.setBackgroundResource(DrawableIds.core_notification)
        // The observer stops with this activity's lifecycle.
        viewModel.orderDetail.observe(this) {
            // A new handler, given this activity, is built for each value.
            BillPaymentOrderDetailHandler(this).invoke(it)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        loadOrderDetail()
        // A null extraType is tracked as an empty string.
        AutoTrackUtil.trackTransType(this, extraType.orEmpty())
    }

    /**
     * Each call builds a fresh fetcher from the current extraType and orderNo, so changing those
     * fields before calling again fetches a different order.
     */
    fun loadOrderDetail() {
        val model = viewModel
        model.runRequest({ OrderDetailFetcher(extraType.orEmpty(), orderNo.orEmpty())() }, model.orderDetail)
    }

    override fun isForceNoNightMode() = false
}
