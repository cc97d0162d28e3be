package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

object VoiceNotifyRequest {
    /**
     * A null i is passed through to the service without any check.
     */
    suspend fun voiceNotify(i: Int?) =
        (SendMoneyApis.service as SendMoneyApiService).voiceNotify(i)
}

/**
 * The voice notify switch as a suspend block; the last argument is the unused completion of the
 * compiled form.
 */
class VoiceNotify(private val i: Int?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = VoiceNotifyRequest.voiceNotify(i)
}
