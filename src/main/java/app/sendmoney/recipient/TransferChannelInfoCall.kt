package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferBankChannelInfoReq
import kotlin.coroutines.Continuation

/**
 * Direct service call. Failures and exceptions reach the caller unchanged.
 */
internal suspend fun transferChannelInfoCall(request: TransferBankChannelInfoReq): CommonResult =
    (SendMoneyApis.sendMoneyService.service as SendMoneyApiService).getChannelInfo(request)

/**
 * The transferChannelInfoCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class TransferChannelInfoCall(private val request: TransferBankChannelInfoReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = transferChannelInfoCall(request)
}
