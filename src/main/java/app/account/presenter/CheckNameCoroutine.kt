package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.NameCheckReq
import kotlin.coroutines.Continuation

/**
 * Suspend wrapper over the account service's name check.
 */
suspend fun checkNameCoroutine(req: NameCheckReq) =
    CommonUtils.getAccountService().checkInputNameMvvm(req)

/**
 * The checkNameCoroutine request as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class CheckNameRequest(
    private val req: NameCheckReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkNameCoroutine(req)
}
