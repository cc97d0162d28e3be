package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

object VoiceNotifyQueryRequest {
    /**
     * Takes no arguments; the service response is returned directly to callers.
     */
    suspend fun queryVoiceNotify() =
        (SendMoneyApis.service as SendMoneyApiService).queryVoiceNotify()
}

/**
 * The voice notify query as a suspend block; both arguments (arity and completion) belong to the
 * compiled form and are unused.
 */
class QueryVoiceNotify(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = VoiceNotifyQueryRequest.queryVoiceNotify()
}
