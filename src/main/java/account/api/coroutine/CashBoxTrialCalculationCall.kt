package account.api.coroutine

import util.CommonUtils

/**
 * The argument is fixed at 1000000L; callers cannot supply their own value.
 */
suspend fun cashBoxTrialCalculation() =
    CommonUtils.getAccountService().cashBoxTrialCalculation(1000000L)
