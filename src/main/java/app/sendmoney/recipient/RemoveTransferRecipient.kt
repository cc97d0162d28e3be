package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Calls [SendMoneyApiService.removeTransferRecipient] with the fixed type code 5.
 */
suspend fun removeTransferRecipient(recipientId: String) =
    SendMoneyApis.sendMoneyService.service.removeTransferRecipient(5, recipientId)
