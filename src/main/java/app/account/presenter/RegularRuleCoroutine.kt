package app.account.presenter

import util.CommonUtils
import kotlin.coroutines.Continuation

/**
 * Always requests the regular rules with the fixed argument 0.
 */
suspend fun regularRuleCoroutine() =
    CommonUtils.getAccountService().getRegularRuleMvvm(0)

/**
 * The regularRuleCoroutine request (the arity argument belongs to the compiled form) as a suspend
 * block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class RegularRuleRequest(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = regularRuleCoroutine()
}
