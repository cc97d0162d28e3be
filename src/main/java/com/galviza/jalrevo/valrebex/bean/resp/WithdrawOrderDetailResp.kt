/*
 * Withdrawal order detail holding status, amount, completion time, ID and type, all nullable.
 */
package com.galviza.jalrevo.valrebex.bean.resp

data class WithdrawOrderDetailResp(
    val payStatus: Int?,
    val amount: Long?,
    val completionTime: Long?,
    val orderId: String?,
    val transType:String?
)
