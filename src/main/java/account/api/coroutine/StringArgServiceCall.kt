package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils
import accounthelper.ServiceCallUtils

/**
 * The receiver is passed to preCheckPhone as its third argument; null and 14 are fixed.
 */
suspend fun String.stringArgService() =
    ServiceCallUtils.preCheckPhone(CommonUtils.getAccountService(), this, null, 14)

/**
 * The requireNotNull request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class StringArgServiceCall(private val mobileNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requireNotNull(mobileNo).stringArgService()
}
