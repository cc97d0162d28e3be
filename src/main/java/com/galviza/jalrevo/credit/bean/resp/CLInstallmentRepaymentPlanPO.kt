/*
 * Holds one term of an installment repayment plan, with nullable amounts, fees and paid totals as
 * Long values, dates as strings or timestamps, and a non-nullable due flag.
 */
package com.galviza.jalrevo.credit.bean.resp

data class CLInstallmentRepaymentPlanPO (
    val due: Boolean,
    val accountId: String?,
    val beginDate: String?,
    val billId: Long?,
    val cardNo: String?,
    val createTime: Long?,
    val currentAmount: Long?,
    val currentServiceFee: Long?,
    val currentTerm: Int?,
    val entryStatus: Int?,
    val id: Long?,
    val orderNo: String?,
    val paidPrincipal: Long?,
    val paidServiceFee: Long?,
    val refundFlag: Int?,
    val remark: String?,
    val repaymentDate: String?,
    val repaymentDateStamp: Long?,
    val settlementTime: Long?,
    val updateTime: Long?,
    val currentTermDesc:String?
)
