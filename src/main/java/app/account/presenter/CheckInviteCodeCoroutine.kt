package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.CheckInviteCodeReq
import kotlin.coroutines.Continuation

/**
 * Suspend wrapper that lets this call be passed as a function reference.
 */
suspend fun checkInviteCodeCoroutine(req: CheckInviteCodeReq) =
    CommonUtils.getAccountService().checkInviteCode(req)

/**
 * The checkInviteCodeCoroutine request as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class CheckInviteCodeRequest(
    private val req: CheckInviteCodeReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkInviteCodeCoroutine(req)
}
