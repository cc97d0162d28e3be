package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.LogInReq
import kotlin.coroutines.Continuation

/**
 * Returns the raw logIn response; no success check happens here.
 */
suspend fun logInCoroutine(loginRequest: LogInReq): Any? {
    val accountService = CommonUtils.getAccountService()
    return accountService.logIn(loginRequest)
}

/**
 * The logInCoroutine request as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class LoginRequest(
    private val req: LogInReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logInCoroutine(req)
}
