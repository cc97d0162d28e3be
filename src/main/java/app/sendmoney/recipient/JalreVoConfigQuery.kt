package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

class JalreVoConfigQuery {
    /**
     * Takes no input; any failure, including the cast, propagates to the caller.
     */
    suspend fun query() = (SendMoneyApis.sendMoneyService.apiService as SendMoneyApiService)
        .queryToJalreVoConfig()
}
