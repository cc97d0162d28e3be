package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * The argument is fixed at 1000000L; callers cannot supply their own value.
 */
suspend fun cashBoxTrialCalculation() =
    CommonUtils.getAccountService().cashBoxTrialCalculation(1000000L)

/**
 * The cashBoxTrialCalculation request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class CashBoxTrialCalculationCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = cashBoxTrialCalculation()
}
