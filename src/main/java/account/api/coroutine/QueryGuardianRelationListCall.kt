package account.api.coroutine

import app.account.util.CommonUtils

/**
 * Returns the service result directly; nothing here retries or maps errors.
 */
suspend fun queryGuardianRelationList() =
    CommonUtils.getAccountService().queryGuardianRelationList()
