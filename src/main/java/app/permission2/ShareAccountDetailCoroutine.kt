/*
 * Fetches shared-account details through the account service and passes the result to a send-money
 * dialog on the main thread. Cancellation is rethrown, and any other failure becomes a long toast.
 * The wrapper class runs this as a suspend block.
 */
package app.permission2

import app.bridge.NetworkClients
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq
import com.galviza.jalrevo.ui.dialog.SendMoneyHandlerHomeDialog
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shareAccountDetail(req: ShareAccountDetailReq, dialog: SendMoneyHandlerHomeDialog) {
    try {
        // The request runs on whatever dispatcher called this function; only the hand-off below
        // switches threads.
        val data = NetworkClients.accountService.queryShareAccountDetailMvvm(req)
        withContext(Dispatchers.Main) {
            dialog.initData(data)
        }
    } catch (e: CancellationException) {
        // Cancelled when the dialog closes: nothing is shown.
        throw e
    } catch (e: Exception) {
        // On failure initData is never called, so the dialog keeps its earlier content.
        ToastUtils.showLong(CommonUtils.getErrorMessage(e))
    }
}

/**
 * The shareAccountDetail request as a suspend block for the view-model launchers.
 */
class ShareAccountDetailCoroutine(private val req: ShareAccountDetailReq, private val dialog: SendMoneyHandlerHomeDialog) : suspend () -> Any? {
    override suspend fun invoke(): Any? = shareAccountDetail(req, dialog)
}
