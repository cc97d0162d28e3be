package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

object MatchBankRecipientsRequest {
    /**
     * Takes no arguments and returns the service response to the caller.
     */
    suspend fun matchBankRecipients() =
        (SendMoneyApis.service as SendMoneyApiService).matchBankRecipients()
}
