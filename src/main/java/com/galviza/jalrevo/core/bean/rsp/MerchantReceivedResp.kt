/*
 * Received totals for one member: summed amount and order count.
 */
package com.galviza.jalrevo.core.bean.rsp

class MerchantReceivedResp(
    val memberId: String,
    val totalAmount: Long,
    val totalOrder: Int
)
