package account.api.coroutine

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq
import util.CommonUtils

/**
 * The receiver is sent as the body, null included; no fields are checked before sending.
 */
suspend fun SubmitGuardianReq?.submitGuardian() =
    CommonUtils.getAccountService().submitGuardian(this)

/**
 * The submitGuardian request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class SubmitGuardianCall(private val request: SubmitGuardianReq?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = request.submitGuardian()
}
