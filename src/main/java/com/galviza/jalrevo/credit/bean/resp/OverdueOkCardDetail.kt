/*
 * Overdue record for one card, with paid and unpaid principal, interest and penalty, the
 * outstanding amount, an extension service fee and an extension tag.
 */
package com.galviza.jalrevo.credit.bean.resp

/**
 * Every field is nullable, and the repayment date comes both as text and as a Long stamp.
 */
class OverdueOkCardDetail(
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
