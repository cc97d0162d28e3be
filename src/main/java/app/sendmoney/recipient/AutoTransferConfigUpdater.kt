package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Both arguments are fixed, so every call sends the same update.
 */
internal suspend fun autoTransferConfigUpdater(): CommonResult {
    return (SendMoneyApis.sendMoneyService.service as SendMoneyApiService)
        .updateAutoTransferConfig(1, "transfer_retention")
}

/**
 * The autoTransferConfigUpdater request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class AutoTransferConfigUpdater(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = autoTransferConfigUpdater()
}
