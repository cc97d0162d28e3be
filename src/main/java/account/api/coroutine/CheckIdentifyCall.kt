package account.api.coroutine

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.account.bean.req.CheckIdentifyReq
import util.CommonUtils

/**
 * Same pattern as the extra-info and balance requests: the request is forwarded as the pages hold it.
 */
suspend fun CheckIdentifyReq?.checkIdentify() =
    CommonUtils.getAccountService().checkIdentify(this)

/**
 * The checkIdentify request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class CheckIdentifyCall(private val request: CheckIdentifyReq?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = request.checkIdentify()
}
