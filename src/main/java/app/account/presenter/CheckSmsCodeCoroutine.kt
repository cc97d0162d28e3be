package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import kotlin.coroutines.Continuation

//验证短信验证码
suspend fun checkSmsCodeCoroutine(
    req: SmsActionReq
): Any? {
    // Exceptions from the service call propagate unchanged to the caller.
    return CommonUtils.getAccountService().checkSmsCodeV2(req)
}

/**
 * The checkSmsCodeCoroutine request as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class CheckSmsCodeRequest(
    private val req: SmsActionReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkSmsCodeCoroutine(req)
}
