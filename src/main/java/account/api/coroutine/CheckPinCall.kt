package account.api.coroutine

import util.CommonUtils

/**
 * pin is passed through as a plain String without checking.
 */
suspend fun checkPinCall(pin: String) =
        CommonUtils.getAccountService().checkPinMvvm(pin)
