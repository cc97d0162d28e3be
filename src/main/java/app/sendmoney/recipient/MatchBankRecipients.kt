package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

object MatchBankRecipientsRequest {
    /**
     * Takes no arguments and returns the service response to the caller.
     */
    suspend fun matchBankRecipients() =
        (SendMoneyApis.service as SendMoneyApiService).matchBankRecipients()
}

/**
 * The bank recipients match as a suspend block; both arguments (arity and completion) belong to
 * the compiled form and are unused.
 */
class MatchBankRecipients(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = MatchBankRecipientsRequest.matchBankRecipients()
}
