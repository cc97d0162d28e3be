package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import kotlin.coroutines.Continuation

/**
 * Both this and sendSmsV2 forward the request to sendSmsNewV2.
 */
suspend fun sendSmsV2Req(req: SmsActionReq) =
    CommonUtils.getAccountService().sendSmsNewV2(req)

/**
 * The sendSmsV2Req request (a login code) as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class GetSmsCodeRequest(
    private val req: SmsActionReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = sendSmsV2Req(req)
}
