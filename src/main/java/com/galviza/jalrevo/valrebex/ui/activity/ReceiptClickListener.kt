package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import app.fendenex.ReceiptShareData
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp

/**
 * The cash box order detail's receipt header: kind 0 opens the shared transaction receipt of the
 * order shown (amount, completion time, transaction id, payment method, type and fee).
 */
class ReceiptClickListener(
    val kind: Int,
    val activity: CashBoxOrderDetailActivity,
    val detail: GetCashBoxOrderDetailResp.CashBoxOrderDetail,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> ReceiptShareData().apply {
                orderNo = detail.transactionId
                payAmount = detail.paymentAmount
                successTime = if (detail.completionTime > 0) detail.completionTime else detail.createDate
                paymentType = detail.operateName
                payType = detail.payerBank?.let { bank -> "$bank(${detail.bankCard ?: ""})" }
                fee = detail.fee
                orderStatus = detail.orderStatus
            }.share(activity)
        }
    }
}
