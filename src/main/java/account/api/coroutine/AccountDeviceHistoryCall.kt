package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * Both strings are forwarded as given; neither is checked for emptiness.
 */
suspend fun accountDeviceHistoryCall(appTransNumOrAccountNo: String?, remark: String?) =
        CommonUtils.getAccountService().queryAccountDeviceHistory(appTransNumOrAccountNo, remark)

/**
 * The accountDeviceHistoryCall request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class AccountDeviceHistoryCall(private val accountNo: String?, private val deviceId: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = accountDeviceHistoryCall(accountNo, deviceId)
}
