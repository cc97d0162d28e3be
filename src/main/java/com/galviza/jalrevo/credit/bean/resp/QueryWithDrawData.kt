/*
 * Bundles four nullable sub-results: CalcManagementFee, CanCredit, LoanPreCheck and
 * MoveCashAppResp.
 */
package com.galviza.jalrevo.credit.bean.resp

class QueryWithDrawData(
    val calcManagementFee: CalcManagementFee?,
    val canCredit: CanCredit?,
    val loanPreCheck: LoanPreCheck?,
    val moveCashApp: MoveCashAppResp?
)
