package com.galviza.jalrevo.group_buy.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * A group-buy payment order's detail. Amounts are in cents, times are millisecond timestamps.
 */
class GroupBuyPaymentOrderDetailRsp : CommonResult() {

    @JvmField
    var data: Data? = null

    class Data(
        @JvmField var orderNo: String? = null,
        @JvmField var productName: String? = null,
        @JvmField var orderStatusDesc: String? = null,
        @JvmField var orderAmount: Long = 0,
        @JvmField var payAmount: Long = 0,
        @JvmField var payFee: Long = 0,
        @JvmField var taxFee: Long = 0,
        @JvmField var couponAmount: Long = 0,
        @JvmField var returnPoint: Long = 0,
        /** The product's category: 4 is a boom id top-up, 7 to 10 take a customer id. */
        @JvmField var categoryId: Long = 0,
        @JvmField var rechargeNumber: String? = null,
        @JvmField var phone: String? = null,
        @JvmField var payerAccountType: Int? = null,
        @JvmField var payerBankName: String? = null,
        @JvmField var payerBankUrl: String? = null,
        @JvmField var payerCardNo: String? = null,
        @JvmField var errorMessage: String? = null,
        @JvmField var createTime: Long = 0,
        @JvmField var paySuccessTime: Long = 0,
    )
}
