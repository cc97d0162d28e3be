/*
 * Groups okCard, velleLix and installment loan account data; the last two share the
 * CLMainCreditCard type.
 */
package com.galviza.jalrevo.credit.bean.rsp

class FinanceStatusData(
    val okCardAccount: OkCardMainPageRspData?,
    val velleLixAccount: CLMainCreditCard?,
    val installmentLoanAccount: CLMainCreditCard?
)
