/*
 * Passes the string unchanged to handleCashBackLabel on the shared service, cast to
 * SendMoneyApiService.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

object CashBackLabelRequest {
    suspend fun handleCashBackLabel(s: String) =
        (SendMoneyApis.service as SendMoneyApiService).handleCashBackLabel(s)
}
