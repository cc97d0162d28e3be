package app.util

import com.galviza.jalrevo.core.bean.payment.PayByOrderResp

/**
 * What PayResultRouter.routePayResult needs to pick and fill a result page.
 */
class PayOrderParams {

    @JvmField
    var orderType: String? = null

    @JvmField
    var orderNo: String? = null

    @JvmField
    var transType: String? = null

    @JvmField
    var subTransType: String? = null

    @JvmField
    var orderAmount: Long = 0

    @JvmField
    var payResultRespBean: PayByOrderResp.DataBean? = null

    /** Raw JSON of the calculation's extension info (callBackUrl for the pay code pages). */
    @JvmField
    var extExtraInfo: String? = null

    @JvmField
    var payeeName: String? = null

    @JvmField
    var extraType: Long = 0

    @JvmField
    var extraEntryType: Long = 0
}
