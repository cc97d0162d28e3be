package account.api.coroutine

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.account.bean.req.NameCheckReq
import util.CommonUtils

/**
 * The receiver is forwarded unchanged; nothing here checks the name.
 */
suspend fun NameCheckReq.checkInputNameMvvm() =
    CommonUtils.getAccountService().checkInputNameMvvm(this)

/**
 * The checkInputNameMvvm request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class CheckInputNameMvvmCall(private val request: NameCheckReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = request.checkInputNameMvvm()
}
