/*
 * Mutable order-detail record for an airtime purchase, extending the shared order-detail base with
 * phone, payment, fee, status, refund, points and auto-renewal fields. The nullable numbers and
 * flags start at zero or false, not null, so a read returns those defaults until a value is
 * assigned.
 */
package com.galviza.jalrevo.airtime.bean

import com.galviza.jalrevo.airtime.bean.rsp.AirtimeScheduleTopUpBean
import com.galviza.jalrevo.core.bean.BaseOrderDetailBean
import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.core.bean.payment.PaymentFeeDetail

class AirtimeDetailData: BaseOrderDetailBean() {
    var phone: String? = null
    var phoneName: String? = null
    var icon: String? = null
    var payId: String? = null
    var network: String? = null
    /**
     * Money fields such as amount, flexiDiscount and taxFee are whole Long values that start at
     * zero.
     */
    var amount: Long? = 0L
    var flexiDiscount: Long? = 0L
    var orderStatus: Int? = 0
    var orderStatusDesc: String? = null
    var feeDetailList: PaymentFeeDetail? = null
    var errorMessage: String? = null
    var pendingCouponRemark: String? = null
    var orderType: String? = null
    var biller: String? = null
    var bankName: String? = null
    var payerCardNo: String? = null
    var payerAccountType: Int? = 0
    var taxFee: Long? = 0L
    var showRefund: Boolean? = false
    var orderStatusInfo: BillProcessDetail? = null

    //判断是否是agent的单 1:是 其它:不是
    var billAgent: Int? = 0

    //剩余可领取点数
    var unclaimedReturnPoint: Long? = 0L

    //是否有未领取点数
    var needClaimPoint: Boolean? = false

    //自动续充信息
    var autoRenewalOrderFields: AirtimeScheduleTopUpBean? = null

    /**
     * The null-safe check returns true only when billAgent equals 1. A null, 0 or 2 all return
     * false.
     */
    fun isAgent(): Boolean {
        billAgent?.let {
            return it == 1
        }
        return false
    }
}
