/*
 * Drives a reward-claim request for a HomePalmZoneTabV2, showing a loading dialog on tab while the
 * request runs and hiding it on success or error. A successful claim passes the reward payload to
 * HomePalmZoneTabV2.onClaimResult for claimTab, which need not be the tab showing the dialog. An
 * unsuccessful reply shows its message, while an ErrorResult shows nothing.
 */
package app.home.ui

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.ClaimPalmZoneRewardsRsp
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2
import com.galviza.jalrevo.util.ToastUtils

class HomePalmZoneClaimCallback(
    val tab: HomePalmZoneTabV2,
    val claimTab: HomePalmZoneTabV2
) :
    (ResultState<*>) -> Unit {

    override fun invoke(t: ResultState<*>) {
        when (t) {
            is LoadingState -> {
                tab.showLoadingDialog(true, true)

            }
            is SuccessResult<*> -> {
                tab.showLoadingDialog(false, true)
                val result = t.data as CommonBeanResult<ClaimPalmZoneRewardsRsp>
                if (result.isSuccess) {
                    HomePalmZoneTabV2.onClaimResult(claimTab, result.data)
                } else {
                    ToastUtils.showLong(result.respMsg)
                }
            }
            is ErrorResult -> {
                tab.showLoadingDialog(false, true)
            }
        }
    }

}
