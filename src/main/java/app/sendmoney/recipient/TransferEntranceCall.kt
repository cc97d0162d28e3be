package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferBankEntranceReq
import kotlin.coroutines.Continuation

/**
 * Returns the entrance query result as is, with no caching or error mapping.
 */
internal suspend fun transferEntranceCall(request: TransferBankEntranceReq): CommonResult =
    (SendMoneyApis.sendMoneyService.service as SendMoneyApiService).showTransferEntrance(request)

/**
 * The transferEntranceCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class TransferEntranceCall(private val request: TransferBankEntranceReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = transferEntranceCall(request)
}
