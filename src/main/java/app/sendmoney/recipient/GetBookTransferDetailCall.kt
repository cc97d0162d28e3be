/*
 * Loads one booked transfer's details by order number through the send-money API.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

object GetBookTransferDetailCall {
    suspend operator fun invoke(orderNo: String) = SendMoneyApis.getSendMoneyService().apiService.getBookTransferDetail(orderNo)
}
