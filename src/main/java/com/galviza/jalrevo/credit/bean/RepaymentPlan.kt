/*
 * Holds one repayment term: its term number, the repayment date as a Long and the unpaid amount.
 */
package com.galviza.jalrevo.credit.bean

class RepaymentPlan(
    /**
     * 当前期数
     */
    @JvmField
    val currentTerm: Int?,
    /**
     * 还款时间
     */
    @JvmField
    val repaymentDate: Long?,
    /**
     * 未还款金额
     */
    @JvmField
    val unpaidAmount: Long?
)
