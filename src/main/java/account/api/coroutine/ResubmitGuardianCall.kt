package account.api.coroutine

import util.CommonUtils

/**
 * Arguments map by position, so value1 and value2 must not be swapped.
 */
suspend fun resubmitGuardian(value1: String, value2: String) =
    CommonUtils.getAccountService().resubmitGuardian(value1, value2)
