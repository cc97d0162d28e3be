package account.api.coroutine

import util.CommonUtils

/**
 * No input is needed; the service response passes through unchanged.
 */
suspend fun preCheckTier3Call() =
        CommonUtils.getAccountService().preCheckApplyTier3()
