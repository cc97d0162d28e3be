package account.api.coroutine

import util.CommonUtils

/**
 * Returns the service result directly; nothing here retries or maps errors.
 */
suspend fun queryGuardianRelationList() =
    CommonUtils.getAccountService().queryGuardianRelationList()
