/*
 * Wraps the payout type in a SavePayoutOptionsReq, saves it through the manage API service, and
 * returns the raw result.
 */
package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.valrebex.bean.req.SavePayoutOptionsReq

internal suspend fun SavePayoutOptionsRequest(payoutType: Int): Any? {
    val api = ManageApiHolder.instance.manageApiService
    val request = SavePayoutOptionsReq(payoutType)
    return api.savePayoutOptions(request)
}
