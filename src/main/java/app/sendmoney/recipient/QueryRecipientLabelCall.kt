/*
 * Queries recipient labels from the API with the fixed argument 1.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

object QueryRecipientLabelCall {
    suspend operator fun invoke() = SendMoneyApis.getSendMoneyService().apiService.queryRecipientLabel(1)
}
