package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq

/**
 * The guardian request body is forwarded unchanged to the service.
 */
suspend fun approveGuardianCall(body: SubmitGuardianReq) =
        CommonUtils.getAccountService().approveGuardian(body)

/**
 * The approveGuardianCall request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class ApproveGuardianCall(private val body: SubmitGuardianReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = approveGuardianCall(body)
}
