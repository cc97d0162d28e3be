package account.api.coroutine

import util.CommonUtils

/**
 * Takes no arguments; returns whatever the account service call yields.
 */
suspend fun tier3TransactionLimitCall() =
        CommonUtils.getAccountService().queryTier3TransactionLimit()
