package account.api.coroutine

import com.galviza.jalrevo.account.bean.req.BindGuardianReq
import util.CommonUtils
import kotlin.coroutines.Continuation

/**
 * The receiver is the request body and is sent without validation.
 */
suspend fun BindGuardianReq.bindGuardian() =
    CommonUtils.getAccountService().bindGuardian(this)

/**
 * The bindGuardian request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BindGuardianCall(private val req: BindGuardianReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = req.bindGuardian()
}
