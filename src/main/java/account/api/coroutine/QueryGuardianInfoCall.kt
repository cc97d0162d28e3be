package account.api.coroutine

import util.CommonUtils

/**
 * There is no try/catch, so service failures propagate to the calling coroutine.
 */
suspend fun queryGuardianInfo() =
    CommonUtils.getAccountService().queryGuardianInfo()
