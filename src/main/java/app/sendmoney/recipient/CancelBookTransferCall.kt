package app.sendmoney.recipient

import kotlin.coroutines.Continuation
import app.sendmoney.api.SendMoneyApis

/**
 * Passes bookNo through as given, with no blank or format check here.
 */
suspend fun cancelBookTransfer(bookNo: String?) = SendMoneyApis.getSendMoneyService().apiService.cancelBookTransfer(bookNo)

/**
 * The cancelBookTransfer request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CancelBookTransferCall(private val bookNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = cancelBookTransfer(bookNo)
}
