package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * Always sends 0; callers cannot pass another value.
 */
suspend fun getRegularRuleMvvm() =
    CommonUtils.getAccountService().getRegularRuleMvvm(0)

/**
 * The getRegularRuleMvvm request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class GetRegularRuleMvvmCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getRegularRuleMvvm()
}
