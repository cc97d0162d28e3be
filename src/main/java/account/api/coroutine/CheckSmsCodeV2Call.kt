package account.api.coroutine

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import util.CommonUtils

/**
 * The account service is looked up on every call and never cached here.
 */
suspend fun SmsActionReq.checkSmsCodeV2() =
    CommonUtils.getAccountService().checkSmsCodeV2(this)

/**
 * The checkSmsCodeV2 request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class CheckSmsCodeV2Call(private val request: SmsActionReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = request.checkSmsCodeV2()
}
