/*
 * Applies three kinds of observed values to the add-scheduled-top-up fragment, chosen by kind.
 * Kind 0 passes reward remarks to the fragment, kind 1 feeds successful top-up history into the
 * mobile input as suggestions, and any other kind shows the config remark as the date text. Values
 * are cast without checks, so a mismatched type throws ClassCastException.
 */
package airtime.topup

import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRemark
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpConfigInfoBean
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.TopUpHistoryDataResp
import com.galviza.jalrevo.core.bean.TopUpRecordItem

class ScheduleTopUpObserver(
    val fragment: ScheduleTopUpAddTaskFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The home status carries the amount items' rewards remarks.
                val result = value as List<ScheduleTopUpAmountItemRemark>
                fragment.applyRewardsRate(result)
            }

            1 -> {
                val topUpHistoryResp: ResultState<TopUpHistoryDataResp> = value as ResultState<TopUpHistoryDataResp>
                // Non-success and empty history leave the mobile input untouched.
                if (topUpHistoryResp is SuccessResult) {
                    if (topUpHistoryResp.data.isSuccess) {
                        val data = topUpHistoryResp.data.data
                        if (!data.isNullOrEmpty()) {
                            fragment.binding?.mobileInput?.initModelInputRegexData(
                                topUpHistoryResp.data.data,
                                ScheduleTopUpFragmentAction(fragment, 2) as (TopUpRecordItem, () -> Unit) -> Unit
                            )
                        }
                    }
                }
            }

            else -> {
                val config = value as ScheduleTopUpConfigInfoBean
                // A null binding skips the update.
                fragment.binding?.dateText?.text = config.remark
            }
        }
    }
}
