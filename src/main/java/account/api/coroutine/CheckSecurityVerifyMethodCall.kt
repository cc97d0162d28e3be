package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq

/**
 * The body goes straight to the account service, with no checks.
 */
suspend fun checkSecurityVerifyMethodCall(body: CheckSecurityVerifyMethodReq) =
    CommonUtils.getAccountService().checkSecurityVerifyMethod(body)

/**
 * The checkSecurityVerifyMethodCall request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class CheckSecurityVerifyMethodCall(private val body: CheckSecurityVerifyMethodReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkSecurityVerifyMethodCall(body)
}
