package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferJalreVoEntranceReq
import kotlin.coroutines.Continuation

/**
 * Calls [SendMoneyApiService.showTransferEntrance].
 */
suspend fun showTransferEntrance(req: TransferJalreVoEntranceReq) =
    SendMoneyApis.sendMoneyService.service.showTransferEntrance(req)

/**
 * The showTransferEntrance request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class ShowTransferEntrance(private val req: TransferJalreVoEntranceReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = showTransferEntrance(req)
}
