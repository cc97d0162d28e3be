/*
 * Asks the service to remove a transfer recipient, passing the nullable id and code through as
 * given and returning the response.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

class TransferRecipientRemover(
    private val recipientId: Int?,
    private val recipientCode: String?
) {
    suspend fun remove() = (SendMoneyApis.sendMoneyService.apiService as SendMoneyApiService)
        .removeTransferRecipient(recipientId, recipientCode)
}
