/*
 * Calls queryReceiptType, with no arguments, on the shared service cast to SendMoneyApiService.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

object ReceiptTypeRequest {
    suspend fun queryReceiptType() =
        (SendMoneyApis.service as SendMoneyApiService).queryReceiptType()
}
