package account.api.coroutine

import util.CommonUtils

/**
 * No parameters; the service response is returned without processing.
 */
suspend fun generateAccountNumberCall() =
        CommonUtils.getAccountService().generateAccountNumber()
