package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

object VoiceNotifyQueryRequest {
    /**
     * Takes no arguments; the service response is returned directly to callers.
     */
    suspend fun queryVoiceNotify() =
        (SendMoneyApis.service as SendMoneyApiService).queryVoiceNotify()
}
