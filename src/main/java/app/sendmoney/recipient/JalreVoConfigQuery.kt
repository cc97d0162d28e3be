package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * The config query as a suspend block for the view-model launchers. [kind] is the selector of the
 * compiled lambda (1 is this query); the last argument is the unused completion of the compiled form.
 */
class JalreVoConfigQuery(private val kind: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = query()

    /**
     * Takes no input; any failure, including the cast, propagates to the caller.
     */
    suspend fun query() = (SendMoneyApis.sendMoneyService.apiService as SendMoneyApiService)
        .queryToJalreVoConfig()
}
