package account.api.coroutine

import util.CommonUtils

/**
 * Always sends 0; callers cannot pass another value.
 */
suspend fun getRegularRuleMvvm() =
    CommonUtils.getAccountService().getRegularRuleMvvm(0)
