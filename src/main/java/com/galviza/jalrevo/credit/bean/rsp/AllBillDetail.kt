/*
 * Carries one bill record in nullable fields: period bounds and due date as strings, a due-date
 * timestamp, fees, and paid and unpaid principal, interest and penalty amounts as Long values.
 */
package com.galviza.jalrevo.credit.bean.rsp

/**
 * Every property is a constructor val with no default, so callers must pass each argument, even
 * when it is null.
 */
class AllBillDetail (
    val accountId: String?,
    val beginTime: String?,
    val cardNo: String?,
    val createTime: Long?,
    val endTime: String?,
    val extensionServiceFee: Long?,
    val extensionTag: Int?,
    val id: Long?,
    val outstandingAmount: Long?,
    val paidInterest: Long?,
    val paidPenalty: Long?,
    val paidPrincipal: Long?,
    val remark: String?,
    val repaymentDate: String?,
    val repaymentDateStamp: Long?,
    val unpaidInterest: Long?,
    val unpaidPenalty: Long?,
    val unpaidPrincipal: Long?,
    val updateTime: Long?
)
