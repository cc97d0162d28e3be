package account.api.coroutine

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import util.CommonUtils

/**
 * Uses the same request type as checkSmsCodeV2, so one SmsActionReq can be passed to both.
 */
suspend fun SmsActionReq.sendSmsV2() =
    CommonUtils.getAccountService().sendSmsV2(this)

/**
 * The sendSmsV2 request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class SendSmsV2Call(private val request: SmsActionReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = request.sendSmsV2()
}
