/*
 * Describes one history bill record with its period, dates, status and amounts, as a plain holder
 * with no logic.
 */
package com.galviza.jalrevo.credit.bean.resp

/**
 * Every field is nullable, so callers must handle missing values; most dates come twice, as a
 * String and as a Long stamp field, and principal, interest, penalty and installment service fee
 * each have a paid and an unpaid Long field.
 */
class OcHistoryBillListDetail(
    val accountId:String?,
    val beginTime: String?,
    val beginTimeStamp: Long?,
    val billDate: String?,
    val billDateStamp: Long?,
    val billStatus: Int?,
    val cardNo: String?,
    val createTime: Long?,
    val descList: List<String>?,
    val endTime: String?,
    val endTimeStamp: Long?,
    val id: Long?,
    val interestBeginDate: String?,
    val interestBeginDateStamp: Long?,
    val interestEndDate: String?,
    val interestEndDateStamp: Long?,
    val outstandingAmount: Long?,
    val overduePrincipalAmount: Long?,
    val paidInterest: Long?,
    val paidPenalty: Long?,
    val paidPrincipal: Long?,
    val penaltyBeginDate: String?,
    val penaltyBeginDateStamp: Long?,
    val penaltyEndDate: String?,
    val penaltyEndDateStamp: Long?,
    val remark: String?,
    val repaymentDateStamp: Long?,
    val stauts: Int?,
    val unpaidInterest: Long?,
    val unpaidPenalty: Long?,
    val unpaidPrincipal: Long?,
    val updateTime: Long?,
    val usedAmount: Long?,
    val unpaidInstallmentServiceFee: Long?,
    val paidInstallmentServiceFee: Long?
)
