/*
 * Requests a trial income tax figure by wrapping amount, term, currency code and type, each
 * possibly null, into one request for the shared API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.valrebex.bean.req.GetTrialIncomeTaxReq

suspend fun getTrialIncomeTax(
    amount: Long?,
    term: Long?,
    currencyCode: String?,
    type: Long?
): Any? {
    val manageApiService = ManageApiHolder2.Companion.getInstance().manageApiService
    return manageApiService.getTrialIncomeTax(
        GetTrialIncomeTaxReq(
            amount,
            term,
            currencyCode,
            type
        )
    )
}
