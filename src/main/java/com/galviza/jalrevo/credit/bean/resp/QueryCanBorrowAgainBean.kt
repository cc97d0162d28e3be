/*
 * Groups the nullable fields of a borrow-again check: two flags, an account type, a product sub-id
 * and a LoanConfig.
 */
package com.galviza.jalrevo.credit.bean.resp

class QueryCanBorrowAgainBean(
    val borrowAgainAble: Boolean?,
    val availableOpenInstallmentLoan: Boolean?,
    var canBorrowAccountType: Int?,
    val canBorrowProductSubId: Int?,
    val loanConfig: LoanConfig?,
)
