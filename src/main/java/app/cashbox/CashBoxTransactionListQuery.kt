/*
 * Passes the cash box stat request to the manage API service's transaction-list query and returns
 * the result untyped.
 */
package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.valrebex.bean.req.QueryCashBoxStatReq

internal suspend fun CashBoxTransactionListQuery(request: QueryCashBoxStatReq): Any? {
    val api = ManageApiHolder.instance.manageApiService
    return api.queryCashBoxTransactionList(request)
}
