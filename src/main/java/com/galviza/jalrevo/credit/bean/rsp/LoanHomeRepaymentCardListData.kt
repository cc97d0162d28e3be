/*
 * Holds the repayment account list, and the list itself may be null.
 */
package com.galviza.jalrevo.credit.bean.rsp

class LoanHomeRepaymentCardListData(
    val repaymentList: List<LoanHomeRepaymentAccount>?
)
