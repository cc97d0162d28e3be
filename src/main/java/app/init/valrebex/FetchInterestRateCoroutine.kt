/*
 * Fetches the interest rate config. On a successful response with data, it stores the fetch time
 * and interestSwitchStatus in preferences and the data in InterestRateConfigHolder. A failed
 * request returns quietly, and an exception while storing skips the remaining steps.
 */
package app.init.valrebex

import app.common.prefs.AppUtils2 as AppUtils
import app.manage.api.InterestRateConfigHolder
import app.manage.api.ManageApiHolder2
import com.galviza.jalrevo.core.bean.message.MessageEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun fetchInterestRateCoroutine() {
    val result = try {
        ManageApiHolder2.Companion.getInstance().manageApiService.getInterestRateConfig()
    } catch (e: Exception) {
        return
    }

    try {
        val result = result?.takeIf { it.isSuccess && it.data != null } ?: return
        AppUtils.putLongPref(
            System.currentTimeMillis(),
            "sp_valrebex_last_query_interest_time"
        )
        AppUtils.putIntPref(
            result.data!!.interestSwitchStatus,
            "invest_interest_disable"
        )
        InterestRateConfigHolder.getInstance().interestRateConfig = result.data

        // Posted last, so subscribers to event 548 find the new config already in the holder.
        EventBus.getDefault().post(MessageEvent(548))
    } catch (e: Exception) {
    }
}
