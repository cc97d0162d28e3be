/*
 * Queries savings statistics for the model's current request and, on success, stores the response
 * and pushes it to the summary and stat live data; thrown errors are swallowed.
 */
package app.cashbox

import com.galviza.jalrevo.valrebex.ui.viewmodel.TargetSavingsTransactionHistoryViewModel
import app.manage.api.ManageApiHolder2

class LoadTargetSavingsStat(
    private val model: TargetSavingsTransactionHistoryViewModel,
) {
    suspend operator fun invoke() {
        try {
            // Captured before the call, so the key paired with the result matches the request that
            // was sent.
            val statTimeKey = model.currentStatReq.startTime
            model.statResp = ManageApiHolder2.Companion.instance.manageApiService.queryStat(model.currentStatReq)
            if (model.statResp?.isSuccess == true) {
                model.summaryLiveData.pendingValue = statTimeKey
                logging.Logger2.e(
                    "CashBox",
                    "$statTimeKey : ${model.statResp?.data?.totalMoneyOut}",
                )
                model.summaryLiveData.value = model.statResp!!
                model.statLiveData.value = com.galviza.jalrevo.core.base.SuccessResult(model.statResp!!)
            }
        } catch (throwable: Throwable) {
            // Failures are ignored.
        }
    }
}
