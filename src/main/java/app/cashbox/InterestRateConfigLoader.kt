/*
 * Fetches the interest rate config, and on a non-null successful response stores its data in
 * InterestRateConfigHolder, saves interestSwitchStatus under invest_interest_disable and posts the
 * response to depositLiveData. runCatching swallows exceptions, so a failed call changes nothing.
 */
package app.cashbox

import app.common.prefs.AppUtils2
import app.manage.api.InterestRateConfigHolder
import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel

internal class InterestRateConfigLoader(private val model: CashBoxViewModel) {
    suspend fun load() {
        runCatching {
            ManageApiHolder2.Companion.getInstance().manageApiService.getInterestRateConfig().let { result ->
                if (result != null && result.isSuccess) {
                    InterestRateConfigHolder.Companion.getInstance().interestRateConfig = result.data
                    // Null data still overwrites the holder with null but skips the preference
                    // write.
                    result.data?.let {
                        AppUtils2.putIntPref(it.interestSwitchStatus, "invest_interest_disable")
                    }
                    model.depositLiveData.setValue(SuccessResult(result))
                }
            }
        }
    }
}
