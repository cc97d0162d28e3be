/*
 * Withdrawal record whose fields are all non-nullable: the amount, identifiers, two timestamps and
 * an integer withdrawStatus.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcReferEarnWithdrawData (
    val amount: Long,
    val createTime: Long,
    val id: Long,
    val memberId: String,
    val orderNo: String,
    val payId: String,
    val payRouteId: String,
    val subPayId: String,
    val transactionId: String,
    val updateTime: Long,
    val withdrawStatus: Int
){

}
