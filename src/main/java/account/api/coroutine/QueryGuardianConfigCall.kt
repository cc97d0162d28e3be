package account.api.coroutine

import app.account.util.CommonUtils

/**
 * The string is forwarded as-is, with no empty or null check here.
 */
suspend fun queryGuardianConfig(value: String) =
    CommonUtils.getAccountService().queryGuardianConfig(value)
