/*
 * Immutable wrapper for a single nullable order number.
 */
package com.galviza.jalrevo.core.bean.req

class GetSendCashDetailReq (

    /** 领取订单id **/
    @JvmField val lotteryOrderNo: String?

)
