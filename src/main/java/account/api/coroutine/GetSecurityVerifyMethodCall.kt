package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.SecurityVerifyMethodReq
import com.galviza.jalrevo.core.base.BaseApplication

/**
 * Login state is read on every call to pick the logged-in or not-logged-in endpoint.
 */
suspend fun getSecurityVerifyMethodCall(body: SecurityVerifyMethodReq) = if (BaseApplication.hasLogin()) {
    CommonUtils.getAccountService().getSecurityVerifyMethod(body)
} else {
    CommonUtils.getAccountService().getSecurityVerifyMethodNotLogin(body)
}

/**
 * The getSecurityVerifyMethodCall request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class GetSecurityVerifyMethodCall(private val body: SecurityVerifyMethodReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getSecurityVerifyMethodCall(body)
}
