package app.cashbox

import app.manage.api.ManageApiHolder2
import kotlin.coroutines.Continuation

/**
 * A suspend block for the view-model launchers; the completion argument of the compiled form is
 * unused.
 */
internal class QueryPlanDetail(
    private val planId: String?,
    private val cycle: String?,
    completion: Continuation<Any?>? = null,
) : suspend () -> Any? {
    /**
     * planId and cycle are forwarded in that order; exceptions reach the caller.
     */
    override suspend fun invoke(): Any? {
        return ManageApiHolder2.Companion.instance.manageApiService.getPlanDetail(planId, cycle)
    }
}
