/*
 * Forwards an AddRecipientReq unchanged to createRecipientMV on the shared SendMoneyApis service,
 * cast to SendMoneyApiService.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.AddRecipientReq

object CreateRecipientRequest {
    suspend fun createRecipientMvvm(req: AddRecipientReq) =
        (SendMoneyApis.service as SendMoneyApiService).createRecipientMV(req)
}
