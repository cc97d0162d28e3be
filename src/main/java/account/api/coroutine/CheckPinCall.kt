package account.api.coroutine

import app.account.util.CommonUtils

/**
 * pin is passed through as a plain String without checking.
 */
suspend fun checkPinCall(pin: String) =
        CommonUtils.getAccountService().checkPinMvvm(pin)
