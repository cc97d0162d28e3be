/*
 * Holds seven read-only repayment values, all nullable. The amount, date and ids are Long, so
 * check them for null before doing arithmetic.
 */
package com.galviza.jalrevo.credit.bean.resp

class CashRepaymentInfo(
        val currentCleared: Boolean?,
        val id: Long?,
        val outstandingAmount: Long?,
        val repaymentDate: Long?,
        val billId: Long?,
        val extensionTag: Int?,
        val loanNo: String?
        )
