package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * The receiver is the phone pre-checked; no login name, OTP scene 14 and no MTN code are fixed.
 */
suspend fun String.stringArgService() =
    CommonUtils.getAccountService().preCheckPhoneMvvm(this, null, 14, null)

/**
 * The requireNotNull request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class StringArgServiceCall(private val mobileNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = requireNotNull(mobileNo).stringArgService()
}
