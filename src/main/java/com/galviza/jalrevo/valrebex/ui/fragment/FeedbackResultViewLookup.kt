package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.valrebex.bean.resp.GetOrderDetailResp

/**
 * Customer service of the savings transaction detail: the left button hands the shown order to
 * customer service. The screen hides the right button, so only the left one is reachable.
 */
class FeedbackResultViewLookup(
    val orderDetailInfo: GetOrderDetailResp.OrderDetailInfo?,
    val fragment: TransactionDetailFragment
) : OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    override fun onLeftClick(view: View) {
        val info = OrderInfoForCustomerService()
        orderDetailInfo?.let {
            info.transType = fragment.planType
            info.orderNumber = it.transactionId
            info.orderStatus = it.payStatus.toString()
            info.time = it.transactionTime
            info.amount = it.amount
        }
        AppCommonUtils.market(fragment.requireActivity(), info)
    }

    /** The right button is hidden on this screen; a click there opens customer service too. */
    override fun onRightClick(view: View) {
        onLeftClick(view)
    }
}
