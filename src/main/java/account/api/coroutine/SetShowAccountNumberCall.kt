package account.api.coroutine

import util.CommonUtils

/**
 * show goes to the service as an Int, with no range check.
 */
suspend fun setShowAccountNumberCall(show: Int) =
        CommonUtils.getAccountService().setShowAccountNumber(show)
