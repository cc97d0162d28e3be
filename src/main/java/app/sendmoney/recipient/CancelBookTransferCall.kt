package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * Passes bookNo through as given, with no blank or format check here.
 */
object CancelBookTransferCall {
    suspend operator fun invoke(bookNo: String) = SendMoneyApis.getSendMoneyService().apiService.cancelBookTransfer(bookNo)
}
