package account.api.coroutine

import app.account.util.CommonUtils

/**
 * There is no try/catch, so service failures propagate to the calling coroutine.
 */
suspend fun queryGuardianInfo() =
    CommonUtils.getAccountService().queryGuardianInfo()
