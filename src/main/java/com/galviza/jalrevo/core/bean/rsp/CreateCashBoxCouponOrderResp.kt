/*
 * Result of creating a coupon order: the principal, the payment type, and an optional order id and
 * protocol URL.
 */
package com.galviza.jalrevo.core.bean.rsp

class CreateCashBoxCouponOrderResp(
        @JvmField val principal:Long,
        @JvmField val paymentType:Int,
        @JvmField val orderId:String?,
        @JvmField val protocolUrl:String?
)
