package account.api.coroutine

import util.CommonUtils

/**
 * Has no parameters and no caching, so every call reaches the account service.
 */
suspend fun getInterestRateConfig() =
    CommonUtils.getAccountService().getInterestRateConfig()
