/*
 * One withdrawal record with its amount, order and payment identifiers, status code, and creation
 * and update timestamps, all declared non-nullable.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcWithdrawListData(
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
)
