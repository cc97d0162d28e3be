package account.api.coroutine

import app.account.util.CommonUtils

/**
 * No parameters; the service response is returned without processing.
 */
suspend fun generateAccountNumberCall() =
        CommonUtils.getAccountService().generateAccountNumber()
