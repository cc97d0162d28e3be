package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.VerifyAccountHistoryReq

/**
 * The body is passed through unchanged; no checks are made here.
 */
suspend fun verifyAccountDeviceHistoryCall(body: VerifyAccountHistoryReq) =
        CommonUtils.getAccountService().verifyAccountDeviceHistory(body)

/**
 * The verifyAccountDeviceHistoryCall request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class VerifyAccountHistoryDeviceHistoryCall(private val body: VerifyAccountHistoryReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = verifyAccountDeviceHistoryCall(body)
}
