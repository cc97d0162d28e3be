/*
 * Fetches the loan home repayment card list from the API service held by CreditRepository's
 * instance holder and returns the response unchecked.
 */
package app.credit.loan

import com.galviza.jalrevo.credit.bean.rsp.LoanHomeRepaymentCardListResp
import app.cache.CreditRepository

public suspend fun loanHomeRepaymentCardQuery(): LoanHomeRepaymentCardListResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.queryLoanHomeRepaymentCardList()
    return result
}
