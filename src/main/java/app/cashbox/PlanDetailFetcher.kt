/*
 * After a three second pause, fetches one plan's detail. Whenever the status is not 1, it reports
 * a pair of plan id and status through errorLiveData. Nothing is posted on status 1, a failed
 * response, missing data or an exception.
 */
package app.cashbox

import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.ui.viewmodel.UserWelvaRoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlanDetailFetcher(
    private val planId: String,
    private val model: UserWelvaRoViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay sits outside the try and suspends cancellably, so cancelling the scope in this
        // window skips the request.
        delay(3000L)
        val plId = planId
        try {
            val resp = ManageApiHolder2.Companion.getInstance().manageApiService.getPlanDetail(plId, "r1")
            if (resp != null && resp.isSuccess) {
                val data = resp.data
                if (data != null) {
                    val planStatus = data.planStatus
                    if (planStatus != 1) {
                        model.errorLiveData.setValue(SuccessResult(Pair(plId, planStatus)))
                    }
                }
            }
        } catch (th: Throwable) {
            // Failures are ignored; no status is reported then.
        }
    }

}
