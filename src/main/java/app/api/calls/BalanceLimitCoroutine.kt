/*
 * Fetches balance and limit for a config request through the shared send-money API service, cast
 * to its concrete type.
 */
package app.api.calls

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.ConfigReq

suspend fun balanceLimitCoroutine(req: ConfigReq): Any {
    return (SendMoneyApis.apiService as SendMoneyApiService).queryBalanceAndLimitMvvm(req)
}
