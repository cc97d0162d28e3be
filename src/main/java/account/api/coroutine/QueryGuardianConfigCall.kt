package account.api.coroutine

import util.CommonUtils

/**
 * The string is forwarded as-is, with no empty or null check here.
 */
suspend fun queryGuardianConfig(value: String) =
    CommonUtils.getAccountService().queryGuardianConfig(value)
