package app.account.presenter

import util.CommonUtils

/**
 * Always requests the regular rules with the fixed argument 0.
 */
suspend fun regularRuleCoroutine() =
    CommonUtils.getAccountService().getRegularRuleMvvm(0)
