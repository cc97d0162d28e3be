package app.cashbox

import app.manage.api.ManageApiHolder2

internal class QueryPlanDetail(
    private val planId: String,
    private val cycle: String,
) {
    /**
     * planId and cycle are forwarded in that order; exceptions reach the caller.
     */
    suspend operator fun invoke(): Any {
        return ManageApiHolder2.Companion.instance.manageApiService.getPlanDetail(planId, cycle)
    }
}
