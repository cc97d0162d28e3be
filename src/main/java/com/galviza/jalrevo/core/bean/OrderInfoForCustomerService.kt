package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import com.galviza.jalrevo.core.bean.req.GetCustomerServiceUrlReq
import kotlinx.parcelize.Parcelize

/**
 * 订单信息，带给客服/FAQ 页面。金额字段单位为分，time 为毫秒时间戳。
 */
@Parcelize
class OrderInfoForCustomerService(
    @JvmField var paymentType: String? = null,
    @JvmField var paymentMethod: String? = null,
    @JvmField var transType: String? = null,
    @JvmField var orderNumber: String? = null,
    @JvmField var orderStatus: String? = null,
    @JvmField var time: Long = 0,
    @JvmField var amount: Long = 0,
    @JvmField var fee: Long = 0,
    @JvmField var vat: Long = 0,
    @JvmField var pointsUsed: Long = 0,
    @JvmField var pointsEarned: Long = 0,
    @JvmField var faqUrl: String? = null,
    @JvmField var feedbackLink: String? = null
) : Parcelable {

    fun buildGetCustomerServiceUrlReq(): GetCustomerServiceUrlReq {
        val req = GetCustomerServiceUrlReq()
        req.transType = transType
        req.transTypeDesc = paymentType
        req.orderNumber = orderNumber
        req.orderStatusDesc = orderStatus
        req.amount = amount
        req.time = time
        req.entryType = GetCustomerServiceUrlReq.ENTER_TYPE_ORDER_DETAIL
        return req
    }
}
