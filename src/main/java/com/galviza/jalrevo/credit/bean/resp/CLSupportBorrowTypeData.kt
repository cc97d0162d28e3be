/*
 * Carries one nullable count of installment terms for supported borrowing.
 */
package com.galviza.jalrevo.credit.bean.resp

data class CLSupportBorrowTypeData(
    // 分几期
    val largeLoanTerm: Int?
)
