/*
 * Asks whether the trade result page should show a pop-up for the given transaction types, and
 * posts a successful reply that has data to statusLiveData; errors are swallowed.
 */
package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.ui.viewmodel.OrderDetailViewModel

internal suspend fun OrderDetailViewModel.checkTradeResultPopUp(transType: String, subTransType: String) {
    kotlin.runCatching {
        val result = ManageApiHolder.getInstance().manageApiService.isPopUpForTradeResultPage(transType, subTransType)
        if (result.isSuccess) {
            result.data?.let {
                statusLiveData.value = SuccessResult(result)
            }
        }
    }
}
