package account.api.coroutine

import util.CommonUtils
import accounthelper.ServiceCallUtils

/**
 * The receiver is passed to preCheckPhone as its third argument; null and 14 are fixed.
 */
suspend fun String.stringArgService() =
    ServiceCallUtils.preCheckPhone(CommonUtils.getAccountService(), this, null, 14)
