package com.galviza.jalrevo.group_buy.bean.resp

/**
 * A local-life (nearby offers) payment order's detail. Amounts are in cents, times are
 * millisecond timestamps.
 */
class LocalLifePaymentOrderDetail(
    @JvmField var orderNo: String? = null,
    @JvmField var productName: String? = null,
    @JvmField var payStatusDesc: String? = null,
    @JvmField var orderStatusDesc: String? = null,
    @JvmField var orderAmount: Long = 0,
    @JvmField var payAmount: Long = 0,
    @JvmField var payFee: Long = 0,
    @JvmField var taxFee: Long = 0,
    @JvmField var couponAmount: Long = 0,
    @JvmField var returnPoint: Long = 0,
    @JvmField var payerAccountType: Int? = null,
    @JvmField var bankName: String? = null,
    @JvmField var bankUrl: String? = null,
    @JvmField var payerCardNo: String? = null,
    @JvmField var createTime: Long = 0,
    @JvmField var paySuccessTime: Long = 0,
)
