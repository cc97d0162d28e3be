package com.galviza.jalrevo.airtime.ui

import airtime.BillDetailResultHandler
import airtime.topup.api.AirtimeOrderDetailAction
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.resources9.ResourceIds
import app.util.IntentFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData
import com.galviza.jalrevo.airtime.viewmodel.AirTimeDownTimeOrderDetailViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.bean.OrderDetailItemBean
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpBillDetailBinding
import com.galviza.jalrevo.teller.ui.view.ModelPointClaimItem
import com.galviza.jalrevo.util.ActivityUtils

/**
 * Detail of one airtime order ("orderNo" extra). Cancelling a booked order or a refund hands the
 * order number back with RESULT_OK.
 */
@Route(path = "/airtime/billdetail")
class AirtimeBillDetailActivity :
    BaseMvvmVBActivity<AirTimeDownTimeOrderDetailViewModel, QtAirtimeActivityTopUpBillDetailBinding>() {

    @JvmField
    var orderNo: String? = null

    var detailData: AirtimeDetailData? = null

    // Inflated from the reward stub once, on the first successful order.
    var pointClaimItem: ModelPointClaimItem? = null

    override fun inflateBinding(): QtAirtimeActivityTopUpBillDetailBinding {
        return QtAirtimeActivityTopUpBillDetailBinding.inflate(layoutInflater)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        super.setupView()
        orderNo = intent.getStringExtra("orderNo")
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val vm = viewModel
        vm.detailResult.observe(this, Observer { BillDetailResultHandler(this, this, 0).invoke(it) })
        vm.cancelResult.observe(this, Observer { BillDetailResultHandler(this, this, 1).invoke(it) })
        vm.refundResult.observe(this, Observer { BillDetailResultHandler(this, this, 2).invoke(it) })
        val no = orderNo
        // Without an order number there is nothing to load.
        if (!TextUtils.isEmpty(no)) {
            AppToolkit.runLoadingRequest(vm, { AirtimeOrderDetailAction(no!!) }, vm.detailResult, 0L)
        }
    }

    /**
     * Opens the Android link of an extend-field row; rows without one do nothing.
     */
    fun goOrderExplicitUrl(item: OrderDetailItemBean) {
        val url = item.androidUrl
        if (TextUtils.isEmpty(url)) {
            return
        }
        ActivityUtils.startActivity(IntentFactory.createIntent(this, url))
    }

    companion object {
        // The request code a caller opens this screen with to receive the order number back.
        const val REQUEST_CODE = 1001

        /**
         * The loaded order as customer service and the feedback page read it; empty before the
         * detail has loaded.
         */
        @JvmStatic
        fun customerServiceData(activity: AirtimeBillDetailActivity): OrderInfoForCustomerService {
            val info = OrderInfoForCustomerService()
            info.paymentType = activity.getString(ResourceIds.core_top_up_airtime)
            activity.detailData?.let { data ->
                info.orderNumber = data.orderNo
                info.orderStatus = data.orderStatusDesc
                info.transType = data.transType
                info.paymentMethod = data.paymentMethod
                info.time = data.updateTime ?: 0L
                info.amount = data.amount ?: 0L
                info.fee = data.payFee ?: 0L
                info.vat = data.vatFee ?: 0L
                info.pointsUsed = data.loyaltyPoint ?: 0L
                info.pointsEarned = data.returnPoint ?: 0L
                info.faqUrl = data.orderStatusInfo?.faqLink
                info.feedbackLink = data.orderStatusInfo?.feedbackLink
            }
            return info
        }
    }
}
