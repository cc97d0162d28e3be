/*
 * Holds the details of one mall payment order as read-only values: amounts and fees, payer account
 * and card data, timestamps, order status with its description, and an error message.
 */
package com.galviza.jalrevo.mall.bean.rsp

import kotlin.jvm.JvmField

data class MallPaymentOrderDetailRsp(
    @JvmField val createTime: Long,
    @JvmField val orderAmount: Long,
    @JvmField val orderNo: String,
    @JvmField val paymentOrderNo: String,
    @JvmField val payAmount: Long,
    @JvmField val payFee:Long,
    @JvmField val payId: String,
    @JvmField val paySuccessTime: Long,
    @JvmField val payType: Int,
    @JvmField val payerAccountId: String,
    @JvmField val payerAccountType: Int,
    @JvmField val payerBankCode: String,
    @JvmField val payerBankName: String,
    @JvmField val payerBankUrl: String,
    @JvmField val payerCardNo: String,
    @JvmField val platformFee: Long,
    @JvmField val platformVat: Long,
    @JvmField val returnPoint: Long,
    @JvmField val transType: String,
    @JvmField val taxFee: Long,
    @JvmField val orderStatus: Int,
    @JvmField val orderStatusDesc: String,
    @JvmField val errorMessage:String,
    @JvmField val couponAmount: Long=0,
)
