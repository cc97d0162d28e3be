package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

object VoiceNotifyRequest {
    /**
     * A null i is passed through to the service without any check.
     */
    suspend fun voiceNotify(i: Int?) =
        (SendMoneyApis.service as SendMoneyApiService).voiceNotify(i)
}
