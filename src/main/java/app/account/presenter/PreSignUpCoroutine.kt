package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.SignUpReq
import kotlin.coroutines.Continuation

/**
 * Suspend wrapper that sends the sign-up request to the pre-check.
 */
suspend fun preSignUpCoroutine(req: SignUpReq) =
    CommonUtils.getAccountService().preSignUp(req)

/**
 * The preSignUpCoroutine request as a suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class PreSignUpRequest(
    private val req: SignUpReq,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = preSignUpCoroutine(req)
}
